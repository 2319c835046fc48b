/*
 * Completes AboutPresenter's company request by giving the parsed Company to the presenter's view.
 * A failed request is ignored, so the view gets no call at all.
 */
package brameTra.main.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Company;
import brameTra.utils.JsonUtils;

/**
 * Parses the response with JsonUtils and passes the Company to setCompany.
 */
final class AboutCompanyCallback implements ObjectCallback {
  final AboutPresenter presenter;

  AboutCompanyCallback(AboutPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    // The raw response is parsed here, while CompanyLoadCallback simply casts the object it
    // receives.
    presenter.view.setCompany(JsonUtils.parseResults(obj, Company.class));
  }

  @Override
  public final void onError(String msg) {
  }
}
