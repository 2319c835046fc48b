/*
 * Chat SDK callback whose success, error and progress methods are all empty, so a call given this
 * callback has whatever outcome it reports thrown away.
 */
package brameTra.main;

import com.easemob.EMCallBack;

final class EmptyEMCallBack implements EMCallBack {
    final ConversationListFragment fragment;

    EmptyEMCallBack(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onProgress(int progress, String status) {
    }
}
