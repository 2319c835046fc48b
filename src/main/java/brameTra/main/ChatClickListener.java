/*
 * Starts a voice chat with the user bound to the fragment's selected car. It first rejects the
 * current user's own id and an id of 0, and shows a toast for each.
 */
package brameTra.main;

import android.view.View;

import com.easemob.applib.model.HxSendVoice;

import brameTra.base.UserSession;

final class ChatClickListener implements View.OnClickListener {
  final CarMonitorFragment owner;

  ChatClickListener(CarMonitorFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // The self check runs first. If both ids are 0, the self-chat toast is shown, not the no-user
    // toast.
    if (this.owner.selectedCar.user.id == UserSession.getInstance().user.id) {
      this.owner.showToast("不能和自己聊天");
      return;
    }
    if ((this.owner.selectedCar.user.id == 0)) {
      this.owner.showToast("没有绑定用户");
      return;
    }
    // The HxSendVoice instance is not kept; the id goes in as its decimal string, e.g. 42 becomes
    // "42".
    new HxSendVoice(owner.context, 1, "" + this.owner.selectedCar.user.id);
  }
}
