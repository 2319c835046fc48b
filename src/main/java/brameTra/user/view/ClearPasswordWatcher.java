/*
 * Text watcher that empties LoginActivity's passwordEdit on every text change in the field it is
 * attached to. The before and after hooks do nothing.
 */
package brameTra.user.view;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearPasswordWatcher implements TextWatcher {


    final LoginActivity activity;
    ClearPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.passwordEdit.setText(null);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
