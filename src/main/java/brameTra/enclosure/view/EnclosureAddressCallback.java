/*
 * Writes a reverse-geocoded address into the popup's address view when the lookup answers; on
 * error the view keeps whatever it showed before.
 */
package brameTra.enclosure.view;

import android.widget.TextView;

import brameTra.callback.ObjectCallback;

final class EnclosureAddressCallback implements ObjectCallback {

    final EnclosureDetialActivity activity;
    final TextView addressView;

    EnclosureAddressCallback(EnclosureDetialActivity activity, TextView addressView) {
        this.activity = activity;
        this.addressView = addressView;
    }

    @Override
    public final void onSuccess(String key, Object object) {
        addressView.setText(object.toString());
    }

    @Override
    public final void onError(String error) {

    }
}
