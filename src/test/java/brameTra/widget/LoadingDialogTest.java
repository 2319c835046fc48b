/*
 * Checks that showLoadingDuration returns a dialog that is showing and that closes itself once its
 * 1000 ms have passed. Idling the main looper for 1500 ms runs the timed dismiss without any real
 * waiting.
 */
package brameTra.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void topDialogWithADurationDismissesItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new LoadingDialog(activity).showLoadingDuration("保存成功", 1000);
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(dialog.isShowing());
    }
}
