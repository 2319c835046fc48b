/*
 * Shows the outcome of the distance query as a long toast on the listener's activity: the error
 * text on failure, the server message on success.
 */
package brameTra.enclosure.view;

import brameTra.callback.ObjectCallback;

final class RouteCallback implements ObjectCallback {

	final RouteClickListener clickListener;

	RouteCallback(RouteClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onError(String error) {
		clickListener.activity.showLongToast(error);
	}

	@Override
	public void onSuccess(String msg, Object data) {
		clickListener.activity.showLongToast(msg);
	}
}
