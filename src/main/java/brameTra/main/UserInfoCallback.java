/*
 * Fills the name, company and avatar views of MineFragment from a loaded user and shows the
 * customer row only for level 9. onError is empty, so on failure the views keep what they showed
 * before.
 */
package brameTra.main;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import brameTra.callback.ObjectCallback;
import brameTra.user.model.User;

class UserInfoCallback implements ObjectCallback {
    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String value, Object record) {
        // The record must be a User, or the cast throws. The company set here replaces the session
        // value shown at startup.
        User user = (User) record;
        this.fragment.companyView.setText(user.company);
        if (9 == user.level)
            this.fragment.customerLayout.setVisibility(View.VISIBLE);
        else
            this.fragment.customerLayout.setVisibility(View.GONE);
        // Loads the avatar URL through the Universal Image Loader singleton into the fragment's
        // avatar view.
        ImageLoader.getInstance().displayImage(user.avatarFullImage, this.fragment.avatarView);
        this.fragment.userNameView.setText(user.userName);
    }

    @Override
    public void onError(String error) {
    }

    private final MineFragment fragment;
}
