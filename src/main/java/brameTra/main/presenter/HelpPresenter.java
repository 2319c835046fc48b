/*
 * Loads one page of help articles by page number. The raw response goes to HelpListCallback, which
 * updates the help view.
 */
package brameTra.main.presenter;

import android.content.Context;

import java.util.List;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.main.model.Help;
import brameTra.main.model.IhelpView;

public final class HelpPresenter extends BaseDataLoader {
  IhelpView view;
  private Context context;

  public HelpPresenter(IhelpView view, Context context) {
    this.view = view;
    this.context = context;
  }

  /**
   * The list goes to the callback, which hands it to JsonUtils.parseList.
   */
  public final void loadHelps(List<Help> list, int page) {
    // The page is passed unchanged to listArticles, and the caller's list travels with the
    // callback.
    loadRaw(ApiRequests.listArticles(page), new HelpListCallback(this, list));
  }
}
