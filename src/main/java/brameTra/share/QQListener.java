/*
 * Turns each QQ share outcome into status and text fields on QqShare and forwards them through its
 * callbackHandler. Cancel and error set status -1, and completion sets 0. In each case the values
 * are stored on QqShare first and then copied into a Bundle under the keys status and msg.
 */
package brameTra.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QQListener implements IUiListener {
    /**
     * owner.owner is the QqShare that started the share, and QZoneListener writes the same result
     * fields on it.
     */
    final ShareHandler owner;

    QQListener(ShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        
        this.owner.owner.resultStatus = -1;
        this.owner.owner.resultMessage = "分享取消";
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("status", this.owner.owner.resultStatus);
        resultBundle.putString("msg", this.owner.owner.resultMessage);
        Handler callbackHandler = this.owner.owner.callbackHandler;
        // callbackHandler is set by each share call; while it is null nothing is sent, but the
        // result fields are still updated.
        if (callbackHandler != null) {
            Message resultMessage = new Message();
            resultMessage.obj = null;
            resultMessage.setData(resultBundle);
            callbackHandler.sendMessage(resultMessage);
        }
    }

    @Override
    public final void onComplete(Object response) {


        this.owner.owner.resultStatus = 0;
        this.owner.owner.resultMessage = "分享成功";
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("status", this.owner.owner.resultStatus);
        resultBundle.putString("msg", this.owner.owner.resultMessage);
        Handler callbackHandler = this.owner.owner.callbackHandler;
        if (callbackHandler != null) {
            // A new Message carries the Bundle through setData, and its what stays 0 and obj stays
            // null, since CallbackHandler reads only the data Bundle.
            Message resultMessage = new Message();
            resultMessage.obj = null;
            resultMessage.setData(resultBundle);
            callbackHandler.sendMessage(resultMessage);
        }
    }

    @Override
    public final void onError(UiError error) {

        
        this.owner.owner.resultStatus = -1;
        this.owner.owner.resultMessage = "分享失败";
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("status", this.owner.owner.resultStatus);
        resultBundle.putString("msg", this.owner.owner.resultMessage);
        Handler callbackHandler = this.owner.owner.callbackHandler;
        if (callbackHandler != null) {
            Message resultMessage = new Message();
            resultMessage.obj = null;
            resultMessage.setData(resultBundle);
            callbackHandler.sendMessage(resultMessage);
        }
    }

}
