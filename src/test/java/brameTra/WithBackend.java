package brameTra;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/** Base of the tests that run against their own stand-in backend, started before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    protected StandInBackend backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
