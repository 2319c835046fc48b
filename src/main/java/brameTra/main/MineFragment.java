/*
 * Profile tab that shows the signed-in user's name, company, avatar and app version and routes
 * taps on its rows to other screens. onActivityCreated binds the views, makes this fragment the
 * click listener of every row, and calls refreshUserInfo, which onResume calls again.
 * UserInfoCallback then writes the loaded user into the package-visible view fields. The fragment
 * passes itself as the VersionView to VersionPresenter, and setVersion, the method of that
 * interface, opens an update dialog. Logout clears the local session first and then gives the chat
 * logout to LogoutCallBack, which finishes the activity only on success.
 */
package brameTra.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.hxchat.JsHXSDKModel;

import brameTra.api.ApiRequests;
import brameTra.base.AppConstants;
import brameTra.base.DeviceInfo;
import brameTra.base.UserSession;
import brameTra.main.model.Version;
import brameTra.main.presenter.VersionPresenter;
import brameTra.main.view.CreateNoteActivity;
import brameTra.main.view.VersionView;
import brameTra.user.presenter.UserPresenter;
import brameTra.user.view.CompanyListActivity;
import brameTra.user.view.UserActivity;
import brameTra.user.view.UserListActivity;
import brameTra.widget.ShareDialog;
import brameTra.widget.UpdateDialog;
import brameTra.widget.ViewlargeActivity;

import net.kszhy.ztx.R;

public final class MineFragment extends Fragment implements View.OnClickListener, VersionView{
    /**
     * context and the name, company and avatar views are package-visible because UserInfoCallback
     * and UpdateDialogCallback read or write them.
     */
    Context				context;
    TextView			userNameView;
    TextView			companyView;
    private TextView	versionView;

    public MineFragment() { }

    private RelativeLayout noteLayout, updateLayout, settingLayout,
            shareLayout, userNameLayout, hrLayout, aboutLayout, helpLayout;
    /**
     * Package-visible so that UserInfoCallback can show this row only for users whose level is 9
     * and hide it for all others.
     */
    RelativeLayout customerLayout;
    private UserPresenter userService;
    private VersionPresenter updateChecker;
    private Button logoutButton;
    ImageView			avatarView;

    /**
     * Stays empty in release builds; debug builds put a test-version label in front of the version
     * name.
     */
    private String versionPrefix = "";

    private JsHXSDKModel chatModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Cached for onClick, setVersion and UpdateDialogCallback, which all read this field
        // instead of calling getContext themselves.
        this.context = getContext();
        super.onActivityCreated(savedInstanceState);
        // initView
        userService = new UserPresenter();
        noteLayout = (RelativeLayout) getView().findViewById(R.id.rl_note);
        updateLayout	= (RelativeLayout) getView().findViewById(R.id.rl_update);
        settingLayout	= (RelativeLayout) getView().findViewById(R.id.rl_setting);
        customerLayout	= (RelativeLayout) getView().findViewById(R.id.rl_cusotmer);
        hrLayout = (RelativeLayout) getView().findViewById(R.id.rl_hr_manger);
        aboutLayout  = (RelativeLayout) getView().findViewById(R.id.rl_about);
        helpLayout  = (RelativeLayout) getView().findViewById(R.id.rl_help);
        shareLayout = (RelativeLayout) getView().findViewById(R.id.rl_share);
        userNameLayout = (RelativeLayout) getView().findViewById(R.id.rl_user_name);
        // Passing this fragment as the view means that version results come back through
        // setVersion below.
        updateChecker = new VersionPresenter(this, getContext());
        logoutButton	= (Button) getView().findViewById(R.id.btn_logout);
        // The logout button gets the logout label only when the chat SDK reports a current user;
        // otherwise it keeps the text from the layout.
        if(!TextUtils.isEmpty(EMChatManager.getInstance().getCurrentUser())){
            logoutButton.setText(getString(R.string.button_logout));
        }
        avatarView		= (ImageView) getView().findViewById(R.id.iv_user_avatar);
        userNameView	= (TextView) getView().findViewById(R.id.tv_user_name);
        companyView		= (TextView) getView().findViewById(R.id.tv_company);
        versionView		= (TextView) getView().findViewById(R.id.tv_ver);
        logoutButton.setOnClickListener(this);
        // 点击事件
        noteLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        hrLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        userNameLayout.setOnClickListener(this);

        // The company is shown from the cached session at first; the server copy loaded by
        // refreshUserInfo then replaces it.
        companyView.setText(UserSession.getInstance().user.company);
        if (AppConstants.isDebug())
            versionPrefix = "测试版: ";
        versionView.setText(versionPrefix + DeviceInfo.getVersionName());
        chatModel = (JsHXSDKModel) HXSDKHelper.getInstance().getModel();
        refreshUserInfo();
    }

    /**
     * Creates the presenter if none exists yet, then hands UserInfoCallback to loadSelf. On
     * success that callback fills the company, avatar, name and customer-row visibility of this
     * fragment.
     */
    public void refreshUserInfo() {
        if (null == userService)
            userService = new UserPresenter();
        userService.loadSelf(new UserInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every bound row, the avatar and the logout button share this listener. Dispatch is on
        // the view id, and ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.rl_user_name:
                intent = new Intent();
                intent.setClass(context, UserActivity.class);
                // Opens the profile of the signed-in user by passing the session user's id.
                intent.putExtra("id", UserSession.getInstance().user.id);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.iv_user_avatar:
                intent = new Intent(context, ViewlargeActivity.class);
                // The full-size avatar URL from the session is passed as BitmapPath to the
                // enlarged-image screen.
                intent.putExtra("BitmapPath", UserSession.getInstance().user.avatarFullImage);
                startActivity(intent);
                break;
            case R.id.rl_setting:
                intent = new Intent();
                intent.setClass(this.getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_hr_manger:
                startActivity(new Intent(this.getActivity(), UserListActivity.class));
                break;
            case R.id.rl_note:
                startActivity(new Intent(this.getActivity(), CreateNoteActivity.class));
                break;
            case R.id.rl_update:
                // Passes true for this check that the user started; if a new version is reported,
                // it arrives in setVersion.
                updateChecker.checkVersion(true);
                break;
            case R.id.rl_cusotmer:
                startActivity(new Intent(this.getActivity(), CompanyListActivity.class));
                break;
            case R.id.rl_help:
                startActivity(new Intent(this.getActivity(), HelpActivity.class));
                break;
            case R.id.rl_share:
                // The share link and the icon URL are both built from the current API host, so
                // they change whenever ApiRequests.host() changes.
                new ShareDialog(getContext(), getActivity(), "http://" + ApiRequests.host() + "/web/",
                        "我正在使用这个软件管理我的公司，你也来体验一下吧！",
                        "实时定位，轨迹，运输产量，财务报表轻松搞定，真省心!",
                        "http://" + ApiRequests.host() + "/web/image/logo72.png").show();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this.getActivity(), AboutActivity.class));
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    final void logout() {
        // Any exception from either step is swallowed. If the session logout throws, the chat
        // logout is skipped and the screen stays as it is, with no message.
        try {
            UserSession.getInstance().logout();
            // 环信 logout
            EMChatManager.getInstance().logout(new LogoutCallBack(this));
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user every time the tab resumes, so changes made on screens opened from here
        // are shown when the user returns.
        refreshUserInfo();
    }

    /**
     * 保存状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Casts the host to MainActivity, so this fragment only works inside that activity. A
        // conflict is saved first, and account_removed is saved only when there is no conflict.
        if (((MainActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (((MainActivity) getActivity()).isAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }

    // 版本升级
    @Override
    public void setVersion(Version version) {
        // The callback is set after show(). UpdateDialogCallback later reads this version's url
        // and dismisses this same dialog.
        UpdateDialog updateDialog = new UpdateDialog(context, version.content, version.url);
        updateDialog.show();
        updateDialog.setCallback(new UpdateDialogCallback(this, version, updateDialog));
    }
}
