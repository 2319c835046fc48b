/*
 * Splash task that picks the next screen from the session: a logged-in user goes to MainActivity
 * and anyone else goes to LoginActivity, and the splash activity is finished in both cases. It
 * blocks with Thread.sleep, so running it on the UI thread would freeze the screen for the whole
 * wait.
 */
package brameTra.main;

import android.content.Intent;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import brameTra.base.UserSession;
import brameTra.user.view.LoginActivity;

class SplashRunnable implements Runnable {
    public void run() {
        Intent intent;

        if (UserSession.getInstance().loggedIn) {
            long start = System.currentTimeMillis();
            // Local chat groups and conversations are loaded only while the chat SDK still holds a
            // login, and the time spent loading counts toward the splash wait.
            if (HXSDKHelper.getInstance().isLogined()) {
                // ** 免登陆情况 加载所有本地群和会话
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
            }
            long costTime = System.currentTimeMillis() - start;
            //等待sleeptime时长
            if (2000 - costTime > 0) {
                try {
                    Thread.sleep(2000 - costTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            intent = new Intent(splashActivity, MainActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.finish();

        } else {
            try {
                // A logged-out user always waits the full 2000 ms, and an interrupt just ends the
                // wait early.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            intent = new Intent(splashActivity, LoginActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.finish();
        }
    }

    SplashRunnable(SplashActivity activity) {
        this.splashActivity = activity;
    }

    private final SplashActivity splashActivity;
}
