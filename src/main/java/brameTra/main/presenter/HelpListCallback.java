/*
 * Handles one page of help articles. It parses the response into Help items using the caller's
 * list and reads endMark. It then passes the items and then endMark to the help view.
 */
package brameTra.main.presenter;

import java.util.List;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Help;
import brameTra.utils.JsonUtils;

final class HelpListCallback implements ObjectCallback {
  final HelpPresenter presenter;
  final List list;

  HelpListCallback(HelpPresenter presenter, List list) {
    this.presenter = presenter;
    this.list = list;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    // The caller's list goes to parseList with the response, and the list that parseList returns
    // is what the view receives.
    List helps = JsonUtils.parseList(obj, Help.class, this.list);
    int endMark = JsonUtils.getInt(obj, "endMark");
    presenter.view.setHelps(helps);
    presenter.view.setEndmark(endMark);
  }

  @Override
  public final void onError(String msg) {
  }
}
