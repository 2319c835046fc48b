/*
 * Writes a successful lookup result into the address text in its string form. Errors are ignored,
 * so the previous text stays in place.
 */
package brameTra.carManger.view;

import brameTra.callback.ObjectCallback;

final class CarTrackStatusCallback implements ObjectCallback {
    final CarTrackActivity activity;
    CarTrackStatusCallback(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onSuccess(String msg, Object result) {
        activity.addressText.setText(result.toString());
    }

    @Override
    public final void onError(String msg) {

    }
}
