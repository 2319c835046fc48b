package brameTra.main.presenter;

import android.content.Context;

import brameTra.api.ApiParams;
import brameTra.base.BasePresenter;
import brameTra.main.model.Version;
import brameTra.main.view.VersionView;

/**
 * Asks the server whether a newer version exists.
 */
public final class VersionPresenter extends BasePresenter<Version> {
  Context context;
  VersionView view;

  public VersionPresenter(VersionView view, Context context) {
    this.context = context;
    this.view = view;
  }

  /**
   * A true value for manual also reports when no update exists.
   */
  public final void checkVersion(boolean manual) {
    requestModel(ApiParams.getVersion(), new VersionCallback(this, manual));
  }
}
