package brameTra.main.presenter;

import brameTra.api.ApiParams;
import brameTra.base.BasePresenter;
import brameTra.main.model.IAboutView;

/**
 * Fetches one company by id for the about view.
 */
public final class AboutPresenter extends BasePresenter {
  IAboutView view;

  public AboutPresenter(IAboutView view) {
    this.view = view;
  }

  public final void getCompany(int id) {
    request(ApiParams.getCompany(id), new AboutCompanyCallback(this));
  }
}
