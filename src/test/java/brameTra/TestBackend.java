/*
 * Helpers shared by the backend tests. start() first clears by reflection the static instance of
 * PrefsManager, UserSession and DataCache, along with UserSession.user and ApiHttp's
 * pendingRequests map, and then starts the backend. idleUntil pumps the main looper until that map
 * is empty and the caller's condition holds, and settle and login are built on it. login drives
 * the real LoginPresenter through a LoginView whose outcome becomes "ok" on submit, or the toast
 * text otherwise.
 */
package brameTra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import brameTra.api.ApiHttp;
import brameTra.api.DataCache;
import brameTra.base.UserSession;
import brameTra.utils.PrefsManager;
import brameTra.user.presenter.LoginPresenter;

/** Starts the stand-in backend for a test, logs in through the app, and waits for replies. */
public final class TestBackend {

    private TestBackend() {
    }

    /** The stand-in backend on a free loopback port; the app's requests go to it (api.host). */
    public static StandInBackend start() {
        clearStatics();
        return StandInBackend.start();
    }

    /** App singletons outlive a Robolectric test: each test starts from none, with no request in flight. */
    private static void clearStatics() {
        try {
            // Emptying the map first means a request left over from an earlier test cannot keep
            // idleUntil waiting.
            pendingRequests().clear();
            for (Class<?> c : new Class<?>[]{PrefsManager.class, UserSession.class, DataCache.class}) {
                // Each listed class must declare a field named instance. A missing one throws
                // NoSuchFieldException, which the catch below turns into an AssertionError.
                Field instance = c.getDeclaredField("instance");
                instance.setAccessible(true);
                // The receiver is null because the field is static.
                instance.set(null, null);
            }
            // user is a static field separate from instance, so it is cleared on its own.
            UserSession.user = null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's requests in flight: ApiHttp frees a request's key on the main thread as its reply is handled. */
    private static Map<?, ?> pendingRequests() throws ReflectiveOperationException {
        Field pending = ApiHttp.class.getDeclaredField("pendingRequests");
        pending.setAccessible(true);
        return (Map<?, ?>) pending.get(null);
    }

    /** Idles until every request that the app has sent has had its reply handled. */
    public static void settle() {
        idleUntil(() -> true);
    }

    /**
     * Logs in through the app's LoginPresenter, which saves the session as the login screen does,
     * after the replies of the earlier steps have landed.
     */
    public static void login(String mobile, String password) {
        // Settling first keeps the login from racing the replies to requests sent by earlier setup
        // steps.
        settle();
        LoginView view = new LoginView(mobile, password);
        new LoginPresenter(view).login();
        // outcome stays null until the presenter calls submit or showToast, so this also waits for
        // the login reply. If about twenty seconds pass, idleUntil returns and the loggedIn check
        // below fails with the outcome.
        idleUntil(() -> view.outcome != null);
        if (!UserSession.getInstance().loggedIn) throw new AssertionError("login failed: " + view.outcome);
    }

    /**
     * Idles the main looper until done and every reply of the requests sent so far has been
     * handled, for at most about twenty seconds.
     */
    public static void idleUntil(BooleanSupplier done) {
        BooleanSupplier settled = () -> {
            try {
                return pendingRequests().isEmpty() && done.getAsBoolean();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        };
        // 400 rounds with 50 ms sleeps make roughly twenty seconds. Idling before each check lets
        // posted reply handlers run and free their keys. On timeout the method returns without
        // failing, so callers must check the result themselves.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (settled.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, just as a timeout would.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Records in outcome whichever of submit or showToast the presenter called last. The loading
     * calls do nothing.
     */
    static final class LoginView implements brameTra.user.view.LoginView {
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
