/*
 * Receives the reply to the distance query started by CarTrackDistanceClickListener. Success and
 * error both just toast the message, and the result object is not read.
 */
package brameTra.carManger.view;

import brameTra.callback.ObjectCallback;

final class CarTrackDistanceCallback implements ObjectCallback {
    final CarTrackDistanceClickListener parent;
    CarTrackDistanceCallback(CarTrackDistanceClickListener parent)
    {
        this.parent = parent;
    }
    @Override
    public final void onSuccess(String msg, Object result)
    {
        parent.activity.showShortToast(msg);
    }
    @Override
    public final void onError(String msg)
    {
        parent.activity.showShortToast(msg);
    }
}
