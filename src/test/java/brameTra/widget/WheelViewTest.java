/*
 * Checks WheelView with native graphics, so drawing produces real pixels that getPixel can read.
 * The cases cover a wheel from the date picker layout touched before it has data, a long entry
 * drawn cut short but still selected whole, and a wheel built in code whose selection band is
 * drawn in the middle. draw measures at an exact width and an unspecified height, so the wheel
 * chooses its own height, then lays the wheel out and paints it into a bitmap of that size.
 */
package brameTra.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import net.kszhy.ztx.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WheelViewTest {

    private static Bitmap draw(WheelView wheel, int width) {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(wheel.getMeasuredWidth(), wheel.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void wheelsKeepTheirTextAndTakeATouchBeforeData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The date picker's wheels, touched before their data is set.
        View layout = LayoutInflater.from(activity).inflate(R.layout.date_switch_wheel, null);
        WheelView wheel = layout.findViewById(R.id.year_wheel);
        // A tap on a wheel with no data must not throw, and the selection then stays empty.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        assertEquals("", wheel.getSelectedText());

        // A long entry drawn cut short on a narrow wheel is still selected whole.
        String entry = "2024年12月31日 星期二 下午";
        wheel.setData(new ArrayList<>(Arrays.asList(entry, "2025")));
        wheel.setDefault(0);
        // 60 px is narrower than the entry, so the entry is drawn cut short.
        draw(wheel, 60);
        assertEquals(entry, wheel.getSelectedText());
    }

    @Test
    public void wheelMadeInCodeDrawsItsBandInTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setData(new ArrayList<>(Arrays.asList("1", "2", "3")));
        wheel.setDefault(1);
        // 7 rows of 50 px: the band's upper line sits at y 152, as for a wheel from a layout.
        Bitmap bitmap = draw(wheel, 100);
        // Seven rows of 50 px make a height of 350. At x 5, near the left edge, the band's line is
        // black.
        assertEquals(350, bitmap.getHeight());
        assertEquals(Color.BLACK, bitmap.getPixel(5, 152));
    }
}
