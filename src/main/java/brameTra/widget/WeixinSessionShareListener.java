/*
 * Reports a Weixin chat share result by toast: 0 shows a success message, -1 a failure message,
 * and any other code shows nothing.
 */
package brameTra.widget;

import brameTra.base.BaseApp;
import brameTra.wxapi.WeixinShare;

final class WeixinSessionShareListener implements WeixinShare.WeixinShareListener {
    final WeixinSessionPostRunnable postTask;

    WeixinSessionShareListener(WeixinSessionPostRunnable postTask) {
        this.postTask = postTask;
    }

    @Override
    public final void onResult(int result) {
        switch (result) {
            case 0:
                BaseApp.showToast("分享成功");
                break;
            case -1:
                BaseApp.showToast("分享失败");
                break;
        }
    }
}
