/*
 * JUnit base that gives each test a new backend in startBackend and keeps it in backend for
 * assertions. After each test, stopBackend settles any outstanding requests, destroys the screens
 * registered through closeAfter, and stops the backend, in that order.
 */
package brameTra;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.StandInBackend;

/** Base of the tests that run against their own stand-in backend, started before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    protected StandInBackend backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    /** A screen that polls (the map tab's timer) is closed after the test, so it stops polling. */
    protected <T extends Activity> T closeAfter(ActivityController<T> screen) {
        screens.add(screen);
        return screen.get();
    }

    /** The test ends with its screens closed and none of its requests in flight. */
    @After
    public void stopBackend() {
        TestBackend.settle();
        // Settling before destroying lets pending replies land on live screens. Screens the test
        // already destroyed are skipped.
        for (ActivityController<?> screen : screens) if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        backend.stop();
    }
}
