/*
 * Shows the message from a route query as a toast on both success and error; the data object
 * passed on success is not used.
 */
package brameTra.main;

import brameTra.callback.ObjectCallback;

final class RouteResultCallback implements ObjectCallback {
    final RouteClickListener clickListener;

    RouteResultCallback(RouteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onSuccess(String msg, Object data) {
        this.clickListener.fragment.showToast(msg);
    }

    @Override
    public final void onError(String msg) {
        this.clickListener.fragment.showToast(msg);
    }
}
