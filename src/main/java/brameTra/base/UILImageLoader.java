package brameTra.base;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The image loader handed to the photo picker's core config.
 */
public class UILImageLoader implements ImageLoader {
}
