/*
 * UI-thread step of the Weixin chat share. It scales the bitmap into a thumbnail when one was
 * loaded and calls weixinShare.share with false, where the timeline variant passes true. It then
 * dismisses the dialog at once, without waiting for WeixinSessionShareListener to report the
 * result.
 */
package brameTra.widget;

import android.graphics.Bitmap;

import brameTra.utils.BitmapUtils;

final class WeixinSessionPostRunnable implements Runnable {
    final WeixinSessionImageTask task;
    final Bitmap bitmap;

    WeixinSessionPostRunnable(WeixinSessionImageTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap thumbBmp = null;
        if (bitmap != null) {
            thumbBmp = BitmapUtils.scaleBitmap(bitmap);
        }
        task.shareDialog.weixinShare.share(false, task.shareDialog.targetUrl, task.shareDialog.title,
                task.shareDialog.description, thumbBmp, new WeixinSessionShareListener(this));
        this.task.shareDialog.dismiss();
    }
}
