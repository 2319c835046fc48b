/*
 * Handles QZone share outcomes the same way QQListener does. Cancel and error write status -1 to
 * QqShare and completion writes 0, each with its own message. The status and message are then sent
 * in a Bundle to callbackHandler when one is set.
 */
package brameTra.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QZoneListener implements IUiListener {
    /**
     * shareHandler.owner is the QqShare whose result fields and callbackHandler this listener
     * updates.
     */
    final ShareHandler shareHandler;

    QZoneListener(ShareHandler shareHandler) {
        this.shareHandler = shareHandler;
    }

    @Override
    public final void onCancel() {

        // Cancellation reports the same -1 as failure, so ShareCallback receives -1 for both,
        // because only the msg entry differs and CallbackHandler reads just status.
        shareHandler.owner.resultStatus = -1;
        shareHandler.owner.resultMessage = "分享取消";
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("status", shareHandler.owner.resultStatus);
        resultBundle.putString("msg", shareHandler.owner.resultMessage);
        Handler callbackHandler = shareHandler.owner.callbackHandler;
        if (callbackHandler != null) {
            Message resultMessage = new Message();
            resultMessage.obj = null;
            resultMessage.setData(resultBundle);
            callbackHandler.sendMessage(resultMessage);
        }
    }

    @Override
    public final void onError(UiError error) {
        // Every UiError yields the same status and failure text, and the error object itself is
        // not passed on.
        shareHandler.owner.resultStatus = -1;
        shareHandler.owner.resultMessage = "分享失败";
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("status", shareHandler.owner.resultStatus);
        resultBundle.putString("msg", shareHandler.owner.resultMessage);
        Handler callbackHandler = shareHandler.owner.callbackHandler;
        if (callbackHandler != null) {
            Message resultMessage = new Message();
            resultMessage.obj = null;
            resultMessage.setData(resultBundle);
            callbackHandler.sendMessage(resultMessage);
        }
    }

    @Override
    public final void onComplete(Object response) {
        if (shareHandler.owner.sourceActivity != null && !shareHandler.owner.sourceActivity.equals("")) {
            if (shareHandler.owner.sourceActivity
                    .equals("AddFriendActivity")) {
            }
        }

        // Status 0 is the success code that CallbackHandler passes to ShareCallback.onResult.
        shareHandler.owner.resultStatus = 0;
        shareHandler.owner.resultMessage = "分享成功";
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("status", shareHandler.owner.resultStatus);
        resultBundle.putString("msg", shareHandler.owner.resultMessage);
        Handler callbackHandler = shareHandler.owner.callbackHandler;
        if (callbackHandler != null) {
            Message resultMessage = new Message();
            resultMessage.obj = null;
            resultMessage.setData(resultBundle);
            callbackHandler.sendMessage(resultMessage);
        }
    }

}
