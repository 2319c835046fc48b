/*
 * Rebuilds a DateTimePickerDialog's day wheel when the year changes, because the year decides
 * February's length, listing days from 1 up to the current month's length in that year.
 */
package brameTra.widget;

import java.util.ArrayList;
import java.util.Calendar;

final class YearSelectListener implements WheelView.OnSelectListener {
    final DateTimePickerDialog dialog;

    YearSelectListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSelect(String text) {
        // Day 1 keeps the calendar from rolling into the next month
        this.dialog.calendar.set(Calendar.DAY_OF_MONTH, 1);
        // With February selected, a leap year gives 29 days and any other year gives 28.
        this.dialog.calendar.set(Calendar.YEAR, Integer.parseInt(text));
        ArrayList<String> dayList = new ArrayList<>();
        int actualMaximum = this.dialog.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < actualMaximum; i++) {
            dayList.add("" + (i + 1));
        }
        this.dialog.dayWheel.setData(dayList);
        this.dialog.dayWheel.setDefault(0);
    }
}
