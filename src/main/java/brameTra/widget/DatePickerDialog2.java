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

public final class DatePickerDialog2 extends Dialog {
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;
    private TextView cancelButton;
    private TextView okButton;
    private int selectedYearIndex = 0;
    private int selectedMonthIndex = 0;
    private int selectedDayIndex = 0;
    private int selectedHourIndex = 0;
    private int selectedMinuteIndex = 0;
    Calendar calendar;
    private Context context;
    DatePickerListener listener;
    private String title;

    public DatePickerDialog2(Context context, String title) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.title = title;
    }

    public final void setListener(DatePickerListener datePickerListener) {
        this.listener = datePickerListener;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        requestWindowFeature(1);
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
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 100; i++) {
            arrayList.add("" + (i + 2014));
            if (this.calendar.get(1) == i + 2014) {
                this.selectedYearIndex = i;
            }
        }
        int i2;
        ArrayList arrayList2 = new ArrayList();
        for (i2 = 0; i2 < 12; i2++) {
            arrayList2.add("" + (i2 + 1));
            if (this.calendar.get(2) + 1 == i2 + 1) {
                this.selectedMonthIndex = i2;
            }
        }
        ArrayList arrayList3 = new ArrayList();
        this.calendar.set(2, this.calendar.get(2));
        int actualMaximum = this.calendar.getActualMaximum(5);
        for (i2 = 0; i2 < actualMaximum; i2++) {
            arrayList3.add("" + (i2 + 1));
            if (this.calendar.get(5) == i2 + 1) {
                this.selectedDayIndex = i2;
            }
        }
        ArrayList arrayList4 = new ArrayList();
        for (i2 = 0; i2 < 24; i2++) {
            arrayList4.add(String.valueOf(i2));
            if (this.calendar.get(11) == i2) {
                this.selectedHourIndex = i2;
            }
        }
        ArrayList arrayList5 = new ArrayList();
        for (i2 = 0; i2 < 60; i2++) {
            arrayList5.add(String.valueOf(i2));
            if (this.calendar.get(12) == i2) {
                this.selectedMinuteIndex = i2;
            }
        }
        this.yearWheel.setData(arrayList);
        this.yearWheel.setDefault(this.selectedYearIndex);
        this.monthWheel.setData(arrayList2);
        this.monthWheel.setDefault(this.selectedMonthIndex);
        this.dayWheel.setData(arrayList3);
        this.dayWheel.setDefault(this.selectedDayIndex);
        this.hourWheel.setData(arrayList4);
        this.hourWheel.setDefault(this.selectedHourIndex);
        this.minuteWheel.setData(arrayList5);
        this.minuteWheel.setDefault(this.selectedMinuteIndex);
        this.yearWheel.setOnSelectListener(new YearSelectListener(this));
        this.monthWheel.setOnSelectListener(new MonthSelectListener(this));
        this.cancelButton.setOnClickListener(new DatePickerCancelListener(this));
        this.okButton.setOnClickListener(new DatePickerOkListener(this));
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = this.context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface DatePickerListener {
        void onDateSelected(String year, String month, String day, String hour, String minute);
    }
}
