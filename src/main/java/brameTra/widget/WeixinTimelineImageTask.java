/*
 * Background-thread step of the Weixin timeline share: it loads shareDialog.imageUrl
 * synchronously, then posts the bitmap, which may be null, to the UI thread through root.
 */
package brameTra.widget;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

final class WeixinTimelineImageTask implements Runnable {

    final ShareDialog shareDialog;

    WeixinTimelineImageTask(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void run() {
        final Bitmap bmp = ImageLoader.getInstance().loadImageSync(shareDialog.imageUrl);
        this.shareDialog.root.post(new WeixinTimelinePostRunnable(this, bmp));
    }
}
