/*
 * Checks the timing of MarqueeTextView when its text is set before the view is attached: after a 2
 * s start delay, textX moves left one pixel every 10 ms.
 */
package brameTra.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarqueeTextViewTest {

    @Test
    public void textSetBeforeAttachScrollsOnePixelATick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeTextView marquee = new MarqueeTextView(activity, null);
        marquee.setText("车辆京A12345已到达卸点，请及时安排下一趟运输任务，谢谢配合。车辆京A12345已到达卸点，请及时安排下一趟运输任务。");
        activity.setContentView(marquee);
        // The scroll starts 2 s after the text, then moves 1 px every 10 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        float x = marquee.textX;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A further 100 ms at 1 px per 10 ms is 10 ticks, so x must fall by exactly 10, with no
        // tolerance allowed.
        assertEquals(x - 10, marquee.textX, 0f);
    }
}
