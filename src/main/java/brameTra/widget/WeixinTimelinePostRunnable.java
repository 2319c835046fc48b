/*
 * UI-thread step of the Weixin timeline share. It scales the bitmap into a thumbnail when one was
 * loaded and calls weixinShare.share with true, where the chat variant passes false. It then
 * dismisses the dialog at once, without waiting for WeixinTimelineShareListener to report the
 * result.
 */
package brameTra.widget;

import android.graphics.Bitmap;

import brameTra.utils.BitmapUtils;

final class WeixinTimelinePostRunnable implements Runnable {
    final WeixinTimelineImageTask task;
    final Bitmap bitmap;

    WeixinTimelinePostRunnable(WeixinTimelineImageTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap thumbbmp = null;
        if (this.bitmap!=null){
            thumbbmp = BitmapUtils.scaleBitmap(bitmap);
        }
        this.task.shareDialog.weixinShare.share(true, task.shareDialog.targetUrl,
                task.shareDialog.title, this.task.shareDialog.description, thumbbmp, new WeixinTimelineShareListener(this));
        this.task.shareDialog.dismiss();
    }
}
