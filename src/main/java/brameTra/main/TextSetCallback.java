/*
 * Writes a successful result into the fragment's address view as text. An error leaves the current
 * text unchanged.
 */
package brameTra.main;

import brameTra.callback.ObjectCallback;

final class TextSetCallback implements ObjectCallback {
  final CarMonitorFragment owner;

  TextSetCallback(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    // obj must not be null, since its toString supplies the text.
    this.owner.addressView.setText(obj.toString());
	}

  @Override
  public final void onError(String errorMessage) {
  }
}
