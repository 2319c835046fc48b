/*
 * Starts a version check and passes the manual flag to VersionCallback. The stored context lets
 * the callback show its toast, and the view receives any newer version.
 */
package brameTra.main.presenter;

import android.content.Context;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.main.model.Version;
import brameTra.main.view.VersionView;

public final class VersionPresenter extends BaseDataLoader<Version> {
  Context context;
  VersionView view;

  public VersionPresenter(VersionView view, Context context) {
    this.context = context;
    this.view = view;
  }

  /**
   * With manual set to true, the callback also shows a toast when no update exists; with false it
   * stays silent in that case.
   */
  public final void checkVersion(boolean manual) {
    loadObject(ApiRequests.checkVersion(), new VersionCallback(this, manual));
  }
}
