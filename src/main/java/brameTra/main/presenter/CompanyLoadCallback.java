/*
 * Finishes CompanyPresenter.loadCompany. The loading message is hidden first in both outcomes,
 * then the view gets either the Company or an error toast.
 */
package brameTra.main.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Company;

final class CompanyLoadCallback implements ObjectCallback {
  final CompanyPresenter presenter;

  CompanyLoadCallback(CompanyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    presenter.view.hideLoading();
    presenter.view.setCompany((Company) obj);
  }

  @Override
  public final void onError(String msg) {
    presenter.view.hideLoading();
    presenter.view.showToast(msg);
  }
}
