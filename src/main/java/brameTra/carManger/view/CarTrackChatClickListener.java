/*
 * Starts a voice chat with the user bound to the selected track. It refuses when that user is the
 * current session user, and when the track has no bound user (id 0).
 */
package brameTra.carManger.view;

import android.view.View;

import com.easemob.applib.model.HxSendVoice;

import brameTra.base.UserSession;

final class CarTrackChatClickListener implements View.OnClickListener {
    final CarTrackActivity activity;
    CarTrackChatClickListener(CarTrackActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // The return value is discarded; only the static UserSession.user field is read
        // afterwards.
        UserSession.getInstance();
        if(activity.selectedTrack.user.id == UserSession.user.id){
            activity.showShortToast("不能和自己聊天");
            return;
        }
        if(activity.selectedTrack.user.id == 0){
            activity.showShortToast("没有绑定用户");
            return;
        }
        new HxSendVoice(activity.activityContext, 1, "" + activity.selectedTrack.user.id);
    }
}
