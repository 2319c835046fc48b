/*
 * Finishes the update branch of CompanyPresenter.save. It hides the loading message and shows the
 * server's message as a toast, on success and on error alike.
 */
package brameTra.main.presenter;

import brameTra.callback.ObjectCallback;

final class CompanyUpdateCallback implements ObjectCallback {
  final CompanyPresenter presenter;

  CompanyUpdateCallback(CompanyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    presenter.view.hideLoading();
    presenter.view.showToast(msg);
  }

  @Override
  public final void onError(String msg) {
    presenter.view.hideLoading();
    presenter.view.showToast(msg);
  }
}
