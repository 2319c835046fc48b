/*
 * Creates four tab fragments once and switches between them by hiding and showing. Keeps a static
 * reference to itself so refreshStatus can update the unread badge without holding the activity.
 * Registers chat SDK listeners whose events are posted to the UI thread as runnables. The
 * isConflict and accountRemoved flags are set by the account dialogs and saved across recreation.
 * onCreate reads them to route to the login screen, and onResume reads them to skip refreshes.
 */
package brameTra.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.EMConnectionListener;
import com.easemob.EMContactListener;
import com.easemob.EMGroupChangeListener;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.hxchat.domain.HxUser;

import java.util.List;

import brameTra.base.BaseActivity;
import brameTra.base.BaseApp;
import brameTra.base.UserSession;
import brameTra.main.model.Version;
import brameTra.main.presenter.VersionPresenter;
import brameTra.main.view.VersionView;
import brameTra.user.presenter.ChatLoginHelper;
import brameTra.user.view.LoginActivity;
import brameTra.widget.UpdateDialog;

import net.kszhy.ztx.R;

/**
 * Main screen: tabs Home (0), map (1), chat (2) and Mine (3), switched with show/hide; the chat
 * session's connection, contact and group events; the unread badge and the version prompt.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, VersionView {

    /**
     * Set in initEvents and cleared in onDestroy only when it still points at this activity.
     * refreshStatus does nothing while it is null.
     */
    private static MainActivity instance;

    /**
     * Set by setConflict and cleared by relogin. Saved in onSaveInstanceState so a recreated
     * activity can send the user to log in.
     */
    public boolean isConflict = false;
    private boolean accountRemoved = false;
    /**
     * Kept apart from the array because logout passes it to EmptyEMCallBack.
     */
    ConversationListFragment messageFragment;
    /**
     * Index of the visible tab. Starting at 0 shows Home first.
     */
    int lastTab = 0;
    private Fragment[] fragments;
    private Button[] tabButtons;
    private TextView unreadLabel;
    /**
     * Stays null when onCreate returns early, which tells onDestroy that no listeners were
     * registered.
     */
    private NetworkStatusHandler connectionListener;
    private GroupsRefreshHandler groupListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are made anew below, so the old fragments are not restored beside them.
        super.onCreate(null);
        // A conflict or removal saved before a restart sends the user back to the login screen.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            // The removal flag is checked first, so when both flags were saved the logout path
            // wins over relogin.
            logout();
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            // Returning here skips setContentView and initEvents, so no views, fragments or
            // listeners exist for this instance.
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            relogin();
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        setContentView(R.layout.activity_main);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        tabButtons = new Button[]{(Button) findViewById(R.id.btn_home), (Button) findViewById(R.id.btn_map),
                (Button) findViewById(R.id.btn_chat), (Button) findViewById(R.id.btn_mine)};
        unreadLabel = (TextView) findViewById(R.id.tv_unread_msg_number);
        messageFragment = new ConversationListFragment();
        // The fragment order matches tabButtons, so index i names the same tab in both arrays;
        // switchTab and onClick depend on this.
        fragments = new Fragment[]{new HomeFragment(), new CarMonitorFragment(), messageFragment, new MineFragment()};
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            trx.add(R.id.fragment_container, fragments[i]);
            if (i != lastTab) {
                // All four are added in one transaction and all but lastTab are hidden. A switch
                // never recreates a fragment, so each keeps its state.
                trx.hide(fragments[i]);
            }
        }
        trx.commit();
        tabButtons[lastTab].setSelected(true);
    }

    @Override
    protected void initEvents() {
        instance = this;
        for (Button button : tabButtons) {
            button.setOnClickListener(this);
        }
        connectionListener = new NetworkStatusHandler(this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        groupListener = new GroupsRefreshHandler(this);
        EMGroupManager.getInstance().addGroupChangeListener(groupListener);
        // The contact listener is set rather than added and is not removed in onDestroy.
        EMContactManager.getInstance().setContactListener(new RemovedFromGroupHandler(this));
        if (!HXSDKHelper.getInstance().isLogined()) {
            // The chat login runs only when the SDK reports no logged-in user, and its errors go
            // to ChatErrorListener.
            ChatLoginHelper.login(new ChatErrorListener(this));
        }
        HXSDKHelper.getInstance().asyncFetchContactsFromServer(new ContactSyncCallback());
        EMContactManager.getInstance().asyncGetBlackListFromServer(new BlackListCallback());
        // The presenter calls setVersion when it has a version to offer.
        new VersionPresenter(this, this).checkVersion(false);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabButtons.length; i++) {
            // Buttons are compared by reference, so a view outside tabButtons matches nothing and
            // changes no tab.
            if (tabButtons[i] == v) {
                switchTab(i);
            }
        }
    }

    /**
     * Hides the current tab and shows the chosen one, so both get onHiddenChanged.
     */
    void switchTab(int index) {
        if (index == lastTab) {
            // Tapping the current tab returns here, so no transaction is committed and no fragment
            // changes visibility.
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(fragments[lastTab]).show(fragments[index]).commit();
        tabButtons[lastTab].setSelected(false);
        tabButtons[index].setSelected(true);
        // Updated only after the commit, so the next switch hides the tab shown now.
        lastTab = index;
    }

    /**
     * Shows the number of unread chat messages on the chat tab, or hides the badge at 0.
     */
    public void updateUnreadCount() {
        int count = EMChatManager.getInstance().getUnreadMsgsCount();
        if (count > 0) {
            unreadLabel.setText(String.valueOf(count));
            // For example, 3 unread messages show "3" on the badge.
            unreadLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the layout, so the tab bar does not shift.
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    static void refreshStatus() {
        // No-op when no activity is live or it is finishing.
        if (instance != null && !instance.isFinishing()) {
            instance.updateUnreadCount();
        }
    }

    /**
     * Contacts are grouped by the first letter of their name; names not starting with a letter go
     * under "#".
     */
    static void initHxUser(String username, HxUser user) {
        // A null or empty name becomes '#'. Otherwise the first character is uppercased, so "bob"
        // gives 'B'.
        char first = username == null || username.length() == 0 ? '#' : Character.toUpperCase(username.charAt(0));
        // Only A to Z become a header, so "3x" and letters outside A–Z, such as 'É', go under "#".
        user.setHeader(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes are skipped while a conflict or removal is pending, until the user answers the
        // dialog.
        if (!isConflict && !accountRemoved) {
            runOnUiThread(new MainStaticRefreshRunnable(this));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", accountRemoved);
        // The flags are written before super, so they are in the bundle the system keeps.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one has started leaves the newer reference in
        // place.
        if (instance == this) {
            instance = null;
        }
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
            // Both listeners were registered together in initEvents, so the single null check
            // covers both.
            EMGroupManager.getInstance().removeGroupChangeListener(groupListener);
        }
        super.onDestroy();
    }

    public boolean isAccountRemoved() {
        return accountRemoved;
    }

    /**
     * The account was logged in on another device.
     */
    void setConflict() {
        isConflict = true;
        // The dialog's positive button runs RelogOnClickListener.
        showAccountDialog("下线通知", "同一帐号已在其他设备登录", new RelogOnClickListener(this));
    }

    /**
     * The account was removed from the chat server.
     */
    void setAccountRemoved() {
        accountRemoved = true;
        // The dialog's positive button runs LogoutOnClickListener.
        showAccountDialog("帐号移除", "此帐号已被移除", new LogoutOnClickListener(this));
    }

    private void showAccountDialog(String title, String message, DialogInterface.OnClickListener ok) {
        // No dialog is shown for an activity that is finishing. setCancelable(false) means only
        // the button closes it.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                    .setPositiveButton("确定", ok).setCancelable(false).show();
        }
    }

    /**
     * Ends the app session and the chat session.
     */
    void logout() {
        // The app session ends first, then the chat logout runs through BaseApp with
        // messageFragment given to the callback.
        UserSession.logout();
        BaseApp.getInstance().logout(false, new EmptyEMCallBack(messageFragment));
    }

    /**
     * After a conflict: the session ends so the login screen asks again.
     */
    void relogin() {
        // The flag is cleared before logout, so a later save no longer records a conflict.
        isConflict = false;
        logout();
    }

    @Override
    public void setVersion(Version version) {
        UpdateDialog dialog = new UpdateDialog(this, version.content, version.url);
        dialog.show();
        // The callback is given the version and the dialog it belongs to.
        dialog.setCallback(new UpdatePromptAction(this, version, dialog));
    }

    /**
     * Chat server connection: hides or shows the chat tab's error bar, or reports a conflict or
     * removal.
     */
    final class NetworkStatusHandler implements EMConnectionListener {
        final MainActivity mainActivity;

        NetworkStatusHandler(MainActivity activity) {
            this.mainActivity = activity;
        }

        @Override
        public void onConnected() {
            // runOnUiThread runs the task at once on the main thread and otherwise queues it
            // there, so view changes are made on the main thread.
            mainActivity.runOnUiThread(new HideErrorRunnable(this));
            new ReceivingEventsThread(this).start();
            // Once connected the account's conversations are loaded: the badge and list follow.
            mainActivity.runOnUiThread(new MainRefreshRunnable(mainActivity));
        }

        @Override
        public void onDisconnected(int error) {
            // The error code and both messages go to NetworkErrorRunnable, which holds this
            // handler.
            mainActivity.runOnUiThread(new NetworkErrorRunnable(this, error, "连接不到聊天服务器", "当前网络不可用，请检查网络设置"));
        }
    }

    /**
     * A contact removed this user: an open chat with them closes.
     */
    final class RemovedFromGroupHandler implements EMContactListener {
        final MainActivity mainActivity;

        RemovedFromGroupHandler(MainActivity activity) {
            this.mainActivity = activity;
        }

        @Override
        public void onContactDeleted(List<String> usernames) {
            // The removed usernames are passed to the runnable as received.
            mainActivity.runOnUiThread(new RemovedFromGroupRunnable(this, usernames));
        }
    }

    /**
     * Group changes refresh the badge, the chat list and an open group list.
     */
    final class GroupsRefreshHandler implements EMGroupChangeListener {
        final MainActivity mainActivity;

        GroupsRefreshHandler(MainActivity activity) {
            this.mainActivity = activity;
        }

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
            // Each group event posts its own runnable class, all holding this handler.
            mainActivity.runOnUiThread(new SafeGroupsRefreshRunnable(this));
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            mainActivity.runOnUiThread(new GroupsRefreshRunnable(this));
        }

        @Override
        public void onGroupDestroy(String groupId, String groupName) {
            mainActivity.runOnUiThread(new GroupsRefreshOnceRunnable(this));
        }

        @Override
        public void onApplicationAccept(String groupId, String groupName, String accepter) {
            mainActivity.runOnUiThread(new GroupsRefreshLaterRunnable(this));
        }
    }
}
