package brameTra.bsManger.view;

import brameTra.callback.ObjectCallback;

/**
 * Writes a geocoded address into the activity's addressView. Errors are ignored and leave the text
 * unchanged.
 */
final class BsTextCallback implements ObjectCallback {
    final BsActivity activity;

    BsTextCallback(BsActivity paramBsActivity) {
      this.activity = paramBsActivity;
    }

    @Override
    public final void onError(String paramString) {
    }

    @Override
    public final void onSuccess(String paramString, Object paramObject) {
      this.activity.addressView.setText(paramObject.toString());
    }
  }
