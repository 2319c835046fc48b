/*
 * Rebuilds a DateTimePickerDialog's day wheel when the month changes, setting the shared calendar
 * to the chosen month and listing days from 1 up to that month's length.
 */
package brameTra.widget;

import java.util.ArrayList;
import java.util.Calendar;

final class MonthSelectListener implements WheelView.OnSelectListener {
    final DateTimePickerDialog dialog;

    MonthSelectListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSelect(String text) {
        // Day 1 keeps the calendar from rolling into the next month
        this.dialog.calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The wheel text is 1-based while Calendar.MONTH is 0-based; for example, "2" selects
        // February, which gives 28 or 29 days.
        this.dialog.calendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
        ArrayList<String> dayList = new ArrayList<>();
        int actualMaximum = this.dialog.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < actualMaximum; i++) {
            dayList.add("" + (i + 1));
        }
        this.dialog.dayWheel.setData(dayList);
        // After the list is rebuilt, the selection resets to its first entry, day 1.
        this.dialog.dayWheel.setDefault(0);
    }
}
