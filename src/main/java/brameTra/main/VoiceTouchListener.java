/*
 * Hold-to-talk gesture that records and sends group voice messages, driven by touch events on the
 * record button. A press checks for a chat group and an SD card, shows the voice dialog, takes a
 * wake lock and starts recording into state held on the fragment. Dragging above the button's top
 * edge switches the hint to release-to-cancel. Lifting the finger above the edge discards the
 * recording, and lifting it anywhere else stops it and sends it. Returning true after a press
 * keeps the later events of the gesture coming here, and each early false ends it.
 */
package brameTra.main;

import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.easemob.EMError;
import com.easemob.hxchat.adapter.VoicePlayClickListener;
import com.easemob.hxchat.utils.CommonUtils;
import com.easemob.util.VoiceRecorder;

import brameTra.base.UserSession;

import net.kszhy.ztx.R;

/**
 * 语音事件按钮触摸事件
 */
final class VoiceTouchListener implements View.OnTouchListener {
    /**
     * Holds the wake lock, recorder, group id, voice dialog and hint view that all cases of
     * onTouch share.
     */
    final ConversationListFragment fragment;

    VoiceTouchListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The animation frames, wake lock, recorder and group id are built again on every
                // press, so nothing carries over from an earlier gesture.
                ConversationListFragment.initAnimationFrames(this.fragment);
                // The wake lock is created here but acquired only inside the try below, after the
                // group and SD card checks have passed.
                this.fragment.wakeLock = ((PowerManager) this.fragment.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
                this.fragment.voiceRecorder = new VoiceRecorder(this.fragment.voiceHandler);
                this.fragment.groupId = UserSession.getInstance().user.hxGroupId;
                // Without a group id there is nowhere to send the voice, so nothing is recorded
                // and, as for a missing SD card, the rest of the gesture is not delivered.
                if (null==fragment.groupId || fragment.groupId.equals("")) {
                    this.fragment.showMessage("未绑定聊天服务，不能使用此功能");
                    return false;
                }
                // This check fails before the dialog is shown or the lock is taken, so there is
                // nothing to undo.
                if (!CommonUtils.isExitsSdcard()) {
                    String sdcardText = this.fragment.context.getResources().getString(R.string.Send_voice_need_sdcard_support);
                    Toast.makeText(this.fragment.context, sdcardText, Toast.LENGTH_SHORT).show();
                    return false;
                }
                ConversationListFragment.initGroupConversation(this.fragment);
                ConversationListFragment.showVoiceDialog(this.fragment);
                try {
                    v.setPressed(true);
                    this.fragment.wakeLock.acquire();
                    // Stops any voice clip that is already playing before recording starts.
                    if (VoicePlayClickListener.isPlaying) {
                        VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                    }
                    this.fragment.recordingHint.setText(this.fragment.context.getString(R.string.move_up_to_cancel));
                    this.fragment.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    this.fragment.voiceRecorder.startRecording(null, this.fragment.groupId, this.fragment.context);
                    // Breaking here leads to return true, so the move and up events of this
                    // gesture are delivered to this listener.
                    break;
                } catch (Exception e) {
                    // Undoes what the try may have done: it releases the lock if it was taken,
                    // drops any partial recording and closes the dialog, then returns false to end
                    // the gesture.
                    e.printStackTrace();
                    v.setPressed(false);
                    if (this.fragment.wakeLock.isHeld()) {
                        this.fragment.wakeLock.release();
                    }
                    if (this.fragment.voiceRecorder != null) {
                        this.fragment.voiceRecorder.discardRecording();
                    }
                    this.fragment.voiceDialog.dismiss();
                    Toast.makeText(this.fragment.context, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                // Y is measured from the button's top edge, so a negative value means the finger
                // is above it; the hint switches each time the finger crosses that line.
                if (event.getY() < 0.0f) {
                    this.fragment.recordingHint.setText(this.fragment.context.getString(R.string.release_to_cancel));
                    this.fragment.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    break;
                } else {
                    this.fragment.recordingHint.setText(this.fragment.context.getString(R.string.move_up_to_cancel));
                    this.fragment.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    break;
                }
            case MotionEvent.ACTION_UP:
                // The button and the wake lock are released before deciding what happens to the
                // recording.
                v.setPressed(false);
                if (this.fragment.wakeLock.isHeld()) {
                    this.fragment.wakeLock.release();
                }
                // Lifting above the top edge cancels: y = -10 discards the recording, while y = 5
                // stops it and sends it.
                if (event.getY() < 0.0f) {
                    this.fragment.voiceRecorder.discardRecording();
                } else {
                    // All three messages are loaded before the try so that each branch and the
                    // catch can show them.
                    String noPermissionText = this.fragment.context.getResources().getString(R.string.Recording_without_permission);
                    String tooShortText = this.fragment.context.getResources().getString(R.string.The_recording_time_is_too_short);
                    String sendFailText = this.fragment.context.getResources().getString(R.string.send_failure_please);
                    try {
                        // A positive length is sent, an invalid file gets its own message and any
                        // other value gets the too-short message.
                        int length = this.fragment.voiceRecorder.stopRecoding();
                        if (length > 0) {
                            String voiceFilePath = this.fragment.voiceRecorder.getVoiceFilePath();
                            // The length is sent as text, so a length of 3 is sent as "3".
                            ConversationListFragment.sendVoiceMessage(this.fragment, voiceFilePath, Integer.toString(length));
                        } else if (length == EMError.INVALID_FILE) {
                            Toast.makeText(this.fragment.context, noPermissionText, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this.fragment.context, tooShortText, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this.fragment.context, sendFailText, Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog is closed whether the clip was sent, discarded or failed, then the
                // conversations are reloaded and the list refreshed so a sent message appears.
                if (this.fragment.voiceDialog.isShowing()) {
                    this.fragment.voiceDialog.dismiss();
                }
                this.fragment.loadConversations();
                this.fragment.refresh(true);
                break;
            // Any other action, such as ACTION_CANCEL, lets the button and wake lock go, drops the
            // dialog and the recording and ends handling.
            default:
                v.setPressed(false);
                if (this.fragment.wakeLock.isHeld()) {
                    this.fragment.wakeLock.release();
                }
                if (this.fragment.voiceDialog.isShowing()) {
                    this.fragment.voiceDialog.dismiss();
                }
                if (this.fragment.voiceRecorder != null) {
                    this.fragment.voiceRecorder.discardRecording();
                }
                return false;
        }
        // Reached from press, move and up, so each of them keeps the touch sequence coming to this
        // listener.
        return true;
    }
}
