/*
 * A bottom dialog of five wheels, for year, month, day, hour and minute, preset to the time at
 * which onCreate runs. onCreate fills each wheel with text labels and records the index of the
 * current value. The year and month wheels get select listeners, and the ok and cancel buttons get
 * their own listeners; all of them hold this dialog and can read its package-private wheels,
 * calendar and listener. The chosen values are reported through DatePickerListener as five
 * strings.
 */
package brameTra.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import net.kszhy.ztx.R;

public final class DateTimePickerDialog extends Dialog {
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;
    private TextView cancelButton;
    private TextView okButton;
    /**
     * Each of these five fields is an index into its wheel's list, not the value itself, and is
     * used only to preset the wheels in onCreate.
     */
    private int selectedYearIndex = 0;
    private int selectedMonthIndex = 0;
    private int selectedDayIndex = 0;
    private int selectedHourIndex = 0;
    private int selectedMinuteIndex = 0;
    /**
     * Set to the current time in onCreate and null before that.
     */
    Calendar calendar;
    private Context context;
    /**
     * Stays null unless setListener is called.
     */
    DatePickerListener listener;
    private String title;

    public DateTimePickerDialog(Context context, String title) {
        // Uses the bottom_dialog style. The views are not built until onCreate runs when the
        // dialog is first shown.
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.title = title;
    }

    public final void setListener(DatePickerListener datePickerListener) {
        this.listener = datePickerListener;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        // This must come before any content is set, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.date_switch_wheel, null));
        ((TextView) findViewById(R.id.tv_title)).setText(this.title);
        this.yearWheel = (WheelView) findViewById(R.id.year_wheel);
        this.monthWheel = (WheelView) findViewById(R.id.month_wheel);
        this.dayWheel = (WheelView) findViewById(R.id.day_wheel);
        this.hourWheel = (WheelView) findViewById(R.id.hour_wheel);
        this.minuteWheel = (WheelView) findViewById(R.id.min_wheel);
        this.cancelButton = (TextView) findViewById(R.id.tv_pop_cancel);
        this.okButton = (TextView) findViewById(R.id.tv_pop_ok);
        this.calendar = Calendar.getInstance();
        ArrayList<String> yearList = new ArrayList<>();
        // Lists 100 consecutive years from the loop's first year. If the current year falls
        // outside them, the index stays 0 and the first year is preselected.
        for (int i = 0; i < 100; i++) {
            yearList.add("" + (i + 2014));
            if (this.calendar.get(Calendar.YEAR) == i + 2014) {
                this.selectedYearIndex = i;
            }
        }
        int i;
        ArrayList<String> monthList = new ArrayList<>();
        for (i = 0; i < 12; i++) {
            monthList.add("" + (i + 1));
            // Calendar.MONTH counts from 0, so the index equals MONTH and the label is MONTH+1;
            // MONTH 0 gives label "1" at index 0.
            if (this.calendar.get(Calendar.MONTH) + 1 == i + 1) {
                this.selectedMonthIndex = i;
            }
        }
        ArrayList<String> dayList = new ArrayList<>();
        this.calendar.set(Calendar.MONTH, this.calendar.get(Calendar.MONTH));
        // Days come from the current month only, so a 30-day month lists "1" to "30". Nothing in
        // this method changes the list when another year or month is picked.
        int actualMaximum = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (i = 0; i < actualMaximum; i++) {
            dayList.add("" + (i + 1));
            // The index is the day minus one, so day 15 is at index 14.
            if (this.calendar.get(Calendar.DAY_OF_MONTH) == i + 1) {
                this.selectedDayIndex = i;
            }
        }
        ArrayList<String> hourList = new ArrayList<>();
        for (i = 0; i < 24; i++) {
            hourList.add(String.valueOf(i));
            // HOUR_OF_DAY runs from 0 to 23, so the index equals the hour.
            if (this.calendar.get(Calendar.HOUR_OF_DAY) == i) {
                this.selectedHourIndex = i;
            }
        }
        ArrayList<String> minuteList = new ArrayList<>();
        for (i = 0; i < 60; i++) {
            // Labels are not padded, so minute 5 shows as "5".
            minuteList.add(String.valueOf(i));
            if (this.calendar.get(Calendar.MINUTE) == i) {
                this.selectedMinuteIndex = i;
            }
        }
        this.yearWheel.setData(yearList);
        // setDefault follows setData, so each index points into the list just set.
        this.yearWheel.setDefault(this.selectedYearIndex);
        this.monthWheel.setData(monthList);
        this.monthWheel.setDefault(this.selectedMonthIndex);
        this.dayWheel.setData(dayList);
        this.dayWheel.setDefault(this.selectedDayIndex);
        this.hourWheel.setData(hourList);
        this.hourWheel.setDefault(this.selectedHourIndex);
        this.minuteWheel.setData(minuteList);
        this.minuteWheel.setDefault(this.selectedMinuteIndex);
        // Only the year and month wheels get select listeners; the day, hour and minute wheels
        // have none.
        this.yearWheel.setOnSelectListener(new YearSelectListener(this));
        this.monthWheel.setOnSelectListener(new MonthSelectListener(this));
        this.cancelButton.setOnClickListener(new DatePickerCancelListener(this));
        this.okButton.setOnClickListener(new DatePickerOkListener(this));
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full display width and bottom gravity make the dialog span the bottom edge of the
        // screen.
        attributes.width = this.context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface DatePickerListener {
        /**
         * All five parts are handed over as strings, not numbers.
         */
        void onDateSelected(String year, String month, String day, String hour, String minute);
    }
}
