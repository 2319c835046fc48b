/*
 * Gives every subclassed screen shared helpers, set up in onCreate: a broadcast manager,
 * preferences, a loading dialog and the application, and it records the screen's simple class name
 * in the application. It adds toast and dialog shortcuts, class-based navigation and back-key
 * handling. Results between screens travel through one static callback on BaseApp:
 * startActForResult stores it and launches normally, and the launched screen calls
 * setActivityResult to invoke it. Back presses end in finish, which applies a fade when animations
 * are turned off; screens named "Main..." need a second press within two seconds.
 */
package brameTra.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import brameTra.callback.ValueCallback;
import brameTra.enums.TopDialogColor;
import brameTra.utils.PrefsManager;
import brameTra.widget.LoadingDialog;

public abstract class BaseActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";
    protected BaseApp baseApp;
    public Context context;
    public PrefsManager sp;
    public LocalBroadcastManager localBroadcastManager;
    public LoadingDialog mdDialog;
    public String className;
    private long downTime;
    private boolean isBack = false;
    /**
     * The field is static, so the value toggled by switchOrientation is shared by every instance
     * in the process.
     */
    private static int orientation = Configuration.ORIENTATION_PORTRAIT;
    private boolean isShowAnimation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is assigned first because the broadcast manager and the loading dialog below are
        // built from it.
        context = this;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.sp = PrefsManager.getInstance();
        mdDialog = new LoadingDialog(context);
        baseApp = BaseApp.getInstance();
        // The name is taken from toString. For example, an instance printed as
        // "brameTra.main.MainActivity@41a2c3" yields "MainActivity", which is then published to
        // BaseApp as the current screen.
        className = getRunningActivityName();
        baseApp.currentActivityName = className;
    }

    /**
     * 切换屏幕显示方向
     */
    public void switchOrientation() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.a(className);
        MobclickAgent.b(this);
        // Each time a subclass comes to the foreground, the HX helper's notifier is reset before
        // super.onResume runs.
        HXSDKHelper.getInstance().getNotifier().reset();
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.b(className);
        MobclickAgent.a(this);
        super.onPause();
    }

    /**
     * 屏幕旋转
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    /**
     * 显示短时间Toast
     *
     * @param message
     */
    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间Toast
     *
     * @param message
     */
    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected void showShortToast(int res) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(int res) {
        Toast.makeText(this, res, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示顶部对话框
     *
     * @param message
     */
    public void showTopDialog(String message) {
        this.mdDialog.showLoading(message);
    }

    /**
     * 显示加载对话框
     *
     * @param message
     */
    public void showLoadingDialog(String message) {
        this.mdDialog.showLoadingDialog(message, false, false, true);
    }

    /**
     * 移除对话框
     */
    public void removeLoadingDialog() {
        this.mdDialog.dismissLoading();
    }

    /**
     * 不带参数跳转
     *
     * @param clazz
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * 待参数跳转
     *
     * @param clazz
     * @param extra
     */
    public void startActivity(Class<?> clazz, Bundle extra) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // Extras are attached only when a bundle is given; startActivity(Class) passes null.
        if (extra != null)
            intent.putExtras(extra);
        startActivity(intent);
    }

    /**
     * 跳转并设置回调
     *
     * @param clazz
     * @param callback
     */
    public void startActForResult(Class<?> clazz, ValueCallback callback) {
        startActForResult(clazz, null, callback);
    }

    /**
     * 跳转并设置回调
     *
     * @param clazz
     * @param extra
     */
    public void startActForResult(Class<?> clazz, Bundle extra, ValueCallback callback) {
        // The callback goes into one static slot on BaseApp, so a later call replaces it. The
        // target is started with plain startActivity, not startActivityForResult, and the launched
        // screen reports back through setActivityResult.
        BaseApp.activityResultCallback = callback;
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(clazz, extra);
    }

    /**
     * 返回操作
     *
     * @param object
     */
    public void setActivityResult(Object object) {
        // Does nothing when object is null or no callback is registered, because
        // notifyActivityResult checks both.
        BaseApp.notifyActivityResult(object);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 404 from a child makes this screen finish too; super is not called.
        if (resultCode == 404) {
            this.finish();
        }
    }

    /**
     * Activity 跳转动画
     */
    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish so that the transition override applies to this closing
        // activity.
        finishActivity();
    }

    /**
     * 屏蔽动画
     */
    protected void finishActivity() {
        if (!isShowAnimation) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onBackPressed() {

        // Super is not called, so this alone does not close the screen; closing on the back key
        // happens in onKeyDown.
        finishActivity();
    }

    public void setIsShowAnimation(boolean isShowAnimation) {

        this.isShowAnimation = isShowAnimation;
    }

    public void showTopDialog(String message, int miniSecond) {
        this.mdDialog.showLoadingDuration(message, miniSecond);
    }

    public void showTopDialog(String message, int miniSecond, TopDialogColor color) {
        this.mdDialog.showLoadingColor(message, miniSecond, color);
    }

    public void showTopDialog(String message, boolean stillShow) {
        this.mdDialog.showLoadingCancelable(message, stillShow);
    }

    public void back(View view) {

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles double press to exit for screens whose name starts with "Main". The first press
        // shows a toast and records its down time. A press within 2000 ms finishes the screen:
        // presses at 1000 and 2500 ms are 1500 ms apart. A later press, such as 1000 then 3500 ms,
        // shows the toast again and restarts the window from 3500. isBack is never reset, so after
        // the first press only the time gap decides. Other screens finish at once and consume the
        // key.
        className = getRunningActivityName();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (className.startsWith("Main")) {
                if (!isBack) {
                    showShortToast("再按一次退出");
                    downTime = event.getDownTime();
                    isBack = true;
                    return true;
                } else {

                    if ((event.getDownTime() - downTime) > 2000) {
                        showShortToast("再按一次退出");
                        downTime = event.getDownTime();
                        return true;
                    } else {
                        finish();
                    }
                }
            } else {

                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化事件
     */
    protected abstract void initEvents();

    protected void UmActionLog(String eventId, String label) {
        Map<String, String> map = new HashMap();
        // The event id serves as both the analytics event and the single map key, with label as
        // its value.
        map.put(eventId, label);
        MobclickAgent.a(this, eventId, map);
    }

    protected void StartNotLoginActivity() {
    }

    private String getRunningActivityName() {
        String contextString = this.toString();
        // Takes the text between the last '.' and the '@' of the default toString. A subclass that
        // overrides toString without an '@' makes indexOf return -1, and substring then throws.
        return contextString.substring(contextString.lastIndexOf(".") + 1, contextString.indexOf("@"));
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
