/*
 * Takes a picked location and sends its latitude, longitude and GPS range to the settings
 * presenter as the parking spot; a null result sends nothing.
 */
package brameTra.main;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

final class SettingLocationCallback implements ValueCallback {
    final SettingActivity settingActivity;

    SettingLocationCallback(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public final void onResult(Object value) {
        if (null == value)
            return;
        // Any non-null value must be a Bs, or this cast throws.
        Bs bs = (Bs) value;
        this.settingActivity.presenter.updateParking(bs.lat, bs.lng, bs.gpsRange);
    }

}
