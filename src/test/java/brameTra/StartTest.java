/*
 * Robolectric tests of the launch path. launch() builds SplashActivity with a launcher intent,
 * pumps the main looper until the splash finishes, and returns the intent the splash started. The
 * logged-out test expects LoginActivity, builds that screen from the returned intent, and saves a
 * PNG of its window to target/start.png. The logged-in test writes the login prefs and expects
 * MainActivity. logOut runs after each test so one test's session does not carry into the next.
 */
package brameTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.StandInBackend;

import brameTra.base.UserSession;
import brameTra.main.MainActivity;
import brameTra.main.SplashActivity;
import brameTra.user.view.LoginActivity;
import brameTra.utils.PrefsManager;

/** Also the README's start: the stand-in backend, the launcher intent, and a picture of the screen reached. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Opens the splash as the launcher does and returns the screen it hands over to. */
    private static Intent launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash's thread starts the next screen, then finishes the splash.
        for (int i = 0; i < 60 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here with a clear message, rather than on a null intent below, if the splash never
        // finished.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @After
    public void logOut() {
        UserSession.logout();
    }

    @Test
    public void splashHandsOverToLoginWhenLoggedOut() throws Exception {
        StandInBackend backend = TestBackend.start();
        try {
            UserSession.logout();
            Intent next = launch();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            View root = login.getWindow().getDecorView();
            // createBitmap needs a nonzero width and height, so this relies on setup() having laid
            // out the window. NATIVE graphics mode lets draw produce real pixels.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The path is relative to the working directory. mkdirs returns false without failing
            // when the folder already exists.
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            backend.stop();
        }
    }

    @Test
    public void splashHandsOverToMainWhenLoggedIn() throws Exception {
        // Both keys are written before launch so the splash reads a logged-in state. This test
        // starts no backend.
        PrefsManager.getInstance().saveString("loginInfo", "{\"id\":7}");
        PrefsManager.getInstance().saveBoolean("isLogin", true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
