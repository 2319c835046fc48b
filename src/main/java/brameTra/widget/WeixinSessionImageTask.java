/*
 * Background-thread step of the Weixin chat share: it loads shareDialog.imageUrl synchronously,
 * then posts the bitmap, which may be null, to the UI thread through root.
 */
package brameTra.widget;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

final class WeixinSessionImageTask implements Runnable {

    final ShareDialog shareDialog;

    WeixinSessionImageTask(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void run() {
        final Bitmap bmp = ImageLoader.getInstance().loadImageSync(shareDialog.imageUrl);
        this.shareDialog.root.post(new WeixinSessionPostRunnable(this, bmp));
    }
}
