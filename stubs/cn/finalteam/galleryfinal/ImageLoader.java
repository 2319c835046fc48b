// Stand-in for the GalleryFinal photo picker's image-loader contract (the loader the app hands to
// the picker's core config). The stand-in picker shows no thumbnail grid, so it asks nothing of it.
package cn.finalteam.galleryfinal;

/**
 * Empty in this stub, unlike GalleryFinal's ImageLoader, which declares displayImage and
 * clearMemoryCache for the picker to call.
 */
public interface ImageLoader {
}
