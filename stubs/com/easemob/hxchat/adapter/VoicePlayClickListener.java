// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.adapter.VoicePlayClickListener:
// plays a voice message's file; one plays at a time.
package com.easemob.hxchat.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.easemob.chat.VoiceMessageBody;

public class VoicePlayClickListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    public static boolean isPlaying;
    public static VoicePlayClickListener currentPlayListener;
    final VoiceMessageBody body;
    MediaPlayer player;

    public VoicePlayClickListener(VoiceMessageBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // Tapping the message that is playing starts it again here, whereas the demo library's
        // listener stops playback on that second tap.
        if (isPlaying) {
            currentPlayListener.stopPlayVoice();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(body.getLocalUrl());
            player.prepare();
        } catch (Exception e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(this);
        player.start();
        isPlaying = true;
        currentPlayListener = this;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlayVoice();
    }

    public void stopPlayVoice() {
        player.stop();
        player.release();
        isPlaying = false;
    }
}
