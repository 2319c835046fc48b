// Stand-in for the GalleryFinal photo picker's theme config (cn.finalteam.galleryfinal.ThemeConfig,
// builder named as the app calls it). The stand-in picker has no screen to colour, so the builder
// only chains.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    /** Builder. */
    public static class a_2 {

        /**
         * The colour is dropped in this stub, where GalleryFinal's theme builder keeps it to paint
         * its picker screens.
         */
        public a_2 a(int color) {
            return this;
        }

        public ThemeConfig a() {
            return new ThemeConfig();
        }
    }
}
