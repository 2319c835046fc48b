/*
 * Keeps UserActivity.password equal to the password field's text after each edit.
 * getEncryptedPassword hashes that value.
 */
package brameTra.user.view;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordWatcher implements TextWatcher {

    final UserActivity activity;
    PasswordWatcher(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An emptied field stores "", which getEncryptedPassword treats as "no password typed".
        if (s.length() != 0) {
            activity.password = s.toString();
        } else {
            activity.password = "";
        }
    }
}
