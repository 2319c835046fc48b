package brameTra.widget;

import java.util.ArrayList;
import java.util.Calendar;

final class YearSelectListener implements WheelView.OnSelectListener {
    final DatePickerDialog2 dialog;

    YearSelectListener(DatePickerDialog2 datePickerDialog2) {
        this.dialog = datePickerDialog2;
    }

    @Override
    public final void onSelect(String text) {
        // Day 1 keeps the calendar from rolling into the next month
        this.dialog.calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.dialog.calendar.set(Calendar.YEAR, Integer.valueOf(text).intValue());
        ArrayList dayList = new ArrayList();
        int actualMaximum = this.dialog.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < actualMaximum; i++) {
            dayList.add("" + (i + 1));
        }
        this.dialog.dayWheel.setData(dayList);
        this.dialog.dayWheel.setDefault(0);
    }
}
