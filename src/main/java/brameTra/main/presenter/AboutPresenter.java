/*
 * Requests a company's details by id through the raw loader. AboutCompanyCallback then gives the
 * parsed Company to the about view.
 */
package brameTra.main.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.main.model.IAboutView;

public final class AboutPresenter extends BaseDataLoader {
  IAboutView view;

  public AboutPresenter(IAboutView view) {
    this.view = view;
  }

  public final void getCompany(int id) {
    loadRaw(ApiRequests.getCompanyDetail(id), new AboutCompanyCallback(this));
  }
}
