/*
 * Dialog button handler. It dismisses the dialog, logs out through MainActivity, finishes that
 * activity and opens LoginActivity; the dialog is closed before the activity that owns it is
 * finished.
 */
package brameTra.main;

import android.content.DialogInterface;
import android.content.Intent;

import brameTra.user.view.LoginActivity;

final class LogoutOnClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LogoutOnClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        activity.logout();
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
