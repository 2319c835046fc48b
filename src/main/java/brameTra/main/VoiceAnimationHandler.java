/*
 * Draws recording animation frames: each message's what selects one of the fragment's fourteen
 * animationFrames, so senders must pass 0 to 13 after initAnimationFrames has run.
 */
package brameTra.main;

import android.os.Handler;
import android.os.Message;

final class VoiceAnimationHandler extends Handler {
    final ConversationListFragment fragment;

    VoiceAnimationHandler(final ConversationListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(final Message message) {
        fragment.voiceImage.setImageDrawable(fragment.animationFrames[message.what]);
    }
}
