/*
 * Dials the selected car's user mobile number with an ACTION_CALL intent, or shows a toast when no
 * number is set.
 */
package brameTra.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener implements View.OnClickListener {
    final CarMonitorFragment fragment;

    CallClickListener(CarMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String number = this.fragment.selectedCar.user.mobile;
        // A null or empty number takes the toast branch; any other value is placed after the tel:
        // scheme unchanged.
        if (number != null && !number.equals("")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            this.fragment.startActivity(intent);
        } else {
            this.fragment.showToast("没有设置电话号码");
        }

    }
}
