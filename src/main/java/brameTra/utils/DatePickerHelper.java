/*
 * Opens a date dialog with its calendar view hidden, preset from a "year-month-day" string, and
 * reports the confirmed date through a RangeCallback. The callback is stored in a field that
 * DatePickerListener reads on confirm, so a second show replaces the first callback.
 */
package brameTra.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import brameTra.callback.RangeCallback;

public final class DatePickerHelper {
    RangeCallback callback;
    Context context;
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerListener(this);

    public DatePickerHelper(Context context) {
        this.context = context;
    }

    public final void show(String title, String dateValue, RangeCallback callback) {
        int i = 0;
        // Parts fill the slots in order: "2024-03-15" gives year 2024, month 3, day 15. Null or
        // empty input leaves all three at zero, and a non-numeric part throws
        // NumberFormatException.
        int[] dateInts = new int[]{0, 0, 0, 0, 0};
        if (dateValue != null && dateValue.length() > 0) {
            String[] dateStrs = dateValue.split("-");
            int length = dateStrs.length;
            int index = 0;
            while (i < length) {
                dateInts[index] = Integer.valueOf(dateStrs[i]);
                i++;
                index++;
            }
        }
        int year = dateInts[0];
        int month = dateInts[1];
        int day = dateInts[2];
        this.callback = callback;
        Calendar c = Calendar.getInstance();
        // An all-zero date keeps today's date. Otherwise the month drops by one because Calendar
        // months start at 0, so March (3) becomes 2; DatePickerListener adds the 1 back.
        if ((year + month) + day > 0) {
            month--;
            c.set(year, month, day);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.context, AlertDialog.THEME_HOLO_LIGHT, this.dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.setTitle(title);
        datePickerDialog.show();
    }
}
