/*
 * Callback for the message service: success is ignored, and an error shows one fixed short toast
 * on the main activity without passing on the error message.
 */
package brameTra.main;

import brameTra.callback.ObjectCallback;

final class ChatErrorListener implements ObjectCallback {

    final MainActivity activity;

    ChatErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message, Object obj) {

    }

    @Override
    public void onError(String message) {
        activity.showShortToast("消息服务异常");
    }
}
