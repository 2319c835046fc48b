/*
 * Requests the live cars as a typed object. LiveCallback gives the result to the live view.
 */
package brameTra.main.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.main.model.Live;
import brameTra.main.view.LiveView;

public final class LivePresenter extends BaseDataLoader<Live> {
  LiveView view;

  public LivePresenter(LiveView view) {
    this.view = view;
  }

  public final void loadLive() {
    loadObject(ApiRequests.listLiveCars(), new LiveCallback(this));
  }
}
