// Stand-in for the GalleryFinal photo picker's function config (names as the app spells them). The
// builder steps switch picker features (camera, crop, ...) that the stand-in picker does not have,
// so they only chain.
package cn.finalteam.galleryfinal;

public class b_2 {

    /** Builder. */
    public static class a_2 {
        public a_2 a() { return this; }
        public a_2 b() { return this; }
        public a_2 c() { return this; }
        public a_2 d() { return this; }
        public a_2 e() { return this; }
        public a_2 f() { return this; }

        public b_2 g() {
            return new b_2();
        }
    }
}
