// Stand-in for the GalleryFinal photo picker's core config (names as the app spells them): the
// context the picker reads pictures through, the loader, the theme and the default function config.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class a_2 {
    final Context context;
    final ImageLoader imageLoader;
    final ThemeConfig theme;
    final b_2 functionConfig;

    a_2(a_3 builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        theme = builder.theme;
        functionConfig = builder.functionConfig;
    }

    /** Builder. */
    public static class a_3 {
        final Context context;
        final ImageLoader imageLoader;
        final ThemeConfig theme;
        b_2 functionConfig;

        public a_3(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.theme = theme;
        }

        public a_3 a(b_2 functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
