/*
 * Registration result handler. A non-null result is cast to User, and its mobile and password are
 * returned to the caller under result code 2001 before the activity closes. A null result keeps
 * the screen open.
 */
package brameTra.user.view;

import android.content.Intent;

import brameTra.callback.ValueCallback;
import brameTra.user.model.User;

final class RegisterResultCallback implements ValueCallback {

    final RegisterActivity activity;
    RegisterResultCallback(RegisterActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            User user = (User)obj;
            Intent data = new Intent();
            data.putExtra("mobile", user.mobile);
            data.putExtra("password", user.password);
            this.activity.setResult(2001, data);
            this.activity.finish();
        }
    }
}
