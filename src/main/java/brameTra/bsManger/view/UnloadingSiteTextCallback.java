/*
 * Writes the success result's string form into UnloadingSiteActivity's addressText; errors are
 * ignored and leave the text as it was.
 */
package brameTra.bsManger.view;

import brameTra.callback.ObjectCallback;

/**
 * 更新UI
 */
final class UnloadingSiteTextCallback implements ObjectCallback {
    final UnloadingSiteActivity activity;

    UnloadingSiteTextCallback(UnloadingSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String message, Object object) {
        // The message argument is not used; only the object's text is shown.
        this.activity.addressText.setText(object.toString());
    }

    @Override
    public final void onError(String message) {
    }
}
