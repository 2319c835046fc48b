// Stand-in for the EaseMob demo UI library's com.easemob.applib.model.HxSendVoice: a push-to-talk
// dialog. Hold the button to record, slide up and release to cancel, release to send the voice
// message to the user (type 1) or group (other types) named by id.
package com.easemob.applib.model;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.hxchat.activity.ChatActivity;
import com.easemob.util.VoiceRecorder;

import java.io.File;

public class HxSendVoice implements View.OnTouchListener, EMCallBack {
    final Context context;
    final int type;
    final String to;
    final VoiceRecorder recorder = new VoiceRecorder(new Handler());
    final Button button;

    public HxSendVoice(Context context, int type, String to) {
        this.context = context;
        this.type = type;
        this.to = to;
        button = new Button(context);
        button.setText("按住 说话");
        button.setOnTouchListener(this);
        new AlertDialog.Builder(context).setView(button).show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                recorder.startRecording(null, to, context);
                button.setText("松开 发送，上滑 取消");
            } catch (Exception e) {
                toast("录音失败");
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            button.setText("按住 说话");
            if (event.getY() < 0) {
                recorder.discardRecording();
                return true;
            }
            int length = recorder.stopRecoding();
            if (length > 0) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                message.setChatType(type == 1 ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
                message.setAttribute("azxFromUser", ChatActivity.setMsAttr());
                message.setReceipt(to);
                message.addBody(new VoiceMessageBody(new File(recorder.getVoiceFilePath()), length));
                EMChatManager.getInstance().sendMessage(message, this);
            } else {
                toast(length == EMError.INVALID_FILE ? "无法录音，请检查权限" : "录音时间太短");
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            recorder.discardRecording();
        }
        return true;
    }

    void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        toast("已发送");
    }

    @Override
    public void onError(int code, String message) {
        toast("发送失败");
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
