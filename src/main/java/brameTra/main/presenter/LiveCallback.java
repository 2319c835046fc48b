/*
 * Passes the Live object from LivePresenter's request to the live view. A failed request makes no
 * view call.
 */
package brameTra.main.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Live;

final class LiveCallback implements ObjectCallback {
  final LivePresenter presenter;

  LiveCallback(LivePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    presenter.view.setLive((Live) obj);
  }

  @Override
  public final void onError(String msg) {
  }
}
