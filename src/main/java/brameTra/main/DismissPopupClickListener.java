package brameTra.main;

import android.view.View;

/**
 * Click handler that closes the voice dialog, but only while it is showing.
 */
final class DismissPopupClickListener implements View.OnClickListener {
    final ConversationListFragment chatActivity;

    DismissPopupClickListener(ConversationListFragment fragment) {
        this.chatActivity = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.chatActivity.voiceDialog.isShowing()) {
            this.chatActivity.voiceDialog.dismiss();
        }
    }
}
