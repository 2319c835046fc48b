// Stand-in for the GalleryFinal photo picker's core config (names as the app spells them): the
// context the picker reads pictures through. The stand-in picker shows no thumbnails and has no
// theme or features to switch, so the loader, theme and function config it is given are not kept.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class a_2 {
    final Context context;

    a_2(a_3 builder) {
        context = builder.context;
    }

    /** Builder. */
    public static class a_3 {
        final Context context;

        /**
         * Only the context is kept in this stub; GalleryFinal's CoreConfig also keeps the image
         * loader and theme, which its picker screens use.
         */
        public a_3(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
        }

        public a_3 a(b_2 functionConfig) {
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
