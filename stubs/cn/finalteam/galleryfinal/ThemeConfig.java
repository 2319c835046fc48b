// Stand-in for the GalleryFinal photo picker's theme config (cn.finalteam.galleryfinal.ThemeConfig,
// builder named as the app calls it). The stand-in picker has no screen; it keeps the colour only.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public final int color;

    ThemeConfig(int color) {
        this.color = color;
    }

    /** Builder. */
    public static class a_2 {
        private int color;

        public a_2 a(int color) {
            this.color = color;
            return this;
        }

        public ThemeConfig a() {
            return new ThemeConfig(color);
        }
    }
}
