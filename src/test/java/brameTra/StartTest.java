package brameTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brameTra.main.MainActivity;
import brameTra.main.SplashActivity;
import brameTra.user.view.LoginActivity;
import brameTra.utils.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Opens the splash as the launcher does and returns the screen it hands over to. */
    private static Intent launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void splashHandsOverToLoginWhenLoggedOut() throws Exception {
        PrefsManager.getInstance().saveBoolean("isLogin", false);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void splashHandsOverToMainWhenLoggedIn() throws Exception {
        PrefsManager.getInstance().saveString("loginInfo", "{\"id\":7}");
        PrefsManager.getInstance().saveBoolean("isLogin", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
