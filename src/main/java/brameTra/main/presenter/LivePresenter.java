package brameTra.main.presenter;

import brameTra.api.ApiParams;
import brameTra.base.BasePresenter;
import brameTra.main.model.Live;
import brameTra.main.view.LiveView;

/**
 * Loads Live data with no loading indicator.
 */
public final class LivePresenter extends BasePresenter<Live> {
  LiveView view;

  public LivePresenter(LiveView view) {
    this.view = view;
  }

  public final void loadLive() {
    requestModel(ApiParams.getLive(), new LiveCallback(this));
  }
}
