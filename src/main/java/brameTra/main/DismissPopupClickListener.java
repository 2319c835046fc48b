/*
 * Click handler that closes the fragment's voice dialog when it is showing; a click while the
 * dialog is already closed does nothing.
 */
package brameTra.main;

import android.view.View;

final class DismissPopupClickListener implements View.OnClickListener {
    final ConversationListFragment fragment;

    DismissPopupClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.voiceDialog.isShowing()) {
            this.fragment.voiceDialog.dismiss();
        }
    }
}
