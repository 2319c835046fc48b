/*
 * Acts on a version check. An isUpdate of 1 passes the Version to the view, while an isUpdate of 0
 * shows an up-to-date toast only for a manual check. Any other value, or an automatic check with
 * no update, does nothing.
 */
package brameTra.main.presenter;

import android.widget.Toast;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Version;

final class VersionCallback implements ObjectCallback {
  final VersionPresenter presenter;
  final boolean manual;

  VersionCallback(VersionPresenter presenter, boolean manual) {
    this.presenter = presenter;
    this.manual = manual;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    Version version = (Version) obj;
    // Only a manual check reports that no update is available
    if (manual && version.isUpdate == 0) {
      Toast.makeText(presenter.context, "已经是最新版了", Toast.LENGTH_SHORT).show();
    } else if (version.isUpdate == 1) {
      presenter.view.setVersion(version);
    }
  }

  @Override
  public final void onError(String msg) {
  }
}
