// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.utils.CommonUtils.
package com.easemob.hxchat.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import java.util.List;

public class CommonUtils {
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Class name of the activity on top of this app's task, or "" when there is none. */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /** A one-line text of the message, as the lists show it. */
    public static String getMessageDigest(EMMessage message) {
        if (message.getType() == EMMessage.Type.VOICE) {
            return "[语音] " + ((VoiceMessageBody) message.getBody()).getLength() + "\"";
        }
        // This stub digests only voice and text, unlike the demo's version, which also covers
        // image, location, video and file messages.
        return ((TextMessageBody) message.getBody()).getMessage();
    }
}
