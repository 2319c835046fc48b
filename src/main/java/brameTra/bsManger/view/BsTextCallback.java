/*
 * Receives an asynchronous result and puts the text of its data object into the activity's address
 * view; failures are silently ignored.
 */
package brameTra.bsManger.view;

import brameTra.callback.ObjectCallback;

final class BsTextCallback implements ObjectCallback {
    final BsActivity activity;

    BsTextCallback(BsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onError(String message) {
    }

    @Override
    public final void onSuccess(String message, Object data) {
      this.activity.addressView.setText(data.toString());
    }
  }
