/*
 * Shifts dates held as strings, in "yyyy-MM-dd" or "yyyy-MM" form, by a number of days or months,
 * and gives the current Unix time in seconds. Each call builds its own formatter, and an input
 * that cannot be parsed prints the stack trace and yields an empty string.
 */
package brameTra.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint({"SimpleDateFormat"})
public final class DateUtils {
    public static String addDays(String dayTime, int nDays) {
        String strResult = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dayTime));
            // DAY_OF_MONTH rolls over months: "2024-02-28" plus 2 gives
            // "2024-03-01". A negative nDays subtracts.
            calendar.add(Calendar.DAY_OF_MONTH, nDays);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return strResult;
        }
    }

    public static String addMonths(String dayTime, int nMonths) {
        String strResult = "";
        try {
            // Only year and month are parsed and printed, so the result never has a day part.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dayTime));
            // "2024-11" plus 3 gives "2025-02".
            calendar.add(Calendar.MONTH, nMonths);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return strResult;
        }
    }

    // Integer division drops the milliseconds: 1700000000999 ms gives "1700000000".
    public static String nowSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
