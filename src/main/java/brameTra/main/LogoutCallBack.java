/*
 * Chat SDK logout callback. On success it finishes the hosting activity and opens the login
 * screen; errors and progress are ignored, so a failed chat logout leaves the user on the current
 * screen.
 */
package brameTra.main;

import android.content.Intent;

import com.easemob.EMCallBack;

import brameTra.user.view.LoginActivity;

final class LogoutCallBack implements EMCallBack {
    final MineFragment fragment;

    LogoutCallBack(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        this.fragment.getActivity().finish();
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
    }

    @Override
    public final void onProgress(int progress, String status) {
    }

    @Override
    public final void onError(int code, String message) {
    }
}
