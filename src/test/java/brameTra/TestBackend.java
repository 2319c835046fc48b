package brameTra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import brameTra.base.UserSession;
import brameTra.user.presenter.LoginPresenter;
import brameTra.user.view.CustomerDetailView;

/** Starts the stand-in backend for a test, logs in through the app, and waits for replies. */
public final class TestBackend {

    private TestBackend() {
    }

    /** The stand-in backend on a free loopback port; the app's requests go to it (api.host). */
    public static StandInBackend start() {
        return StandInBackend.start();
    }

    /** Logs in through the app's LoginPresenter, which saves the session as the login screen does. */
    public static void login(String mobile, String password) {
        LoginView view = new LoginView(mobile, password);
        new LoginPresenter(view).login();
        idleUntil(() -> view.outcome != null);
        if (!UserSession.getInstance().loggedIn) throw new AssertionError("login failed: " + view.outcome);
    }

    /** Idles the main looper until done, for at most about ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static final class LoginView implements CustomerDetailView {
        final String mobile;
        final String password;
        String outcome;

        LoginView(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }

        @Override
        public String getName() {
            return mobile;
        }

        @Override
        public String getPassword() {
            return password;
        }

        @Override
        public void submit() {
            outcome = "ok";
        }

        @Override
        public void showLoading(String message) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showToast(String message) {
            outcome = message;
        }
    }
}
