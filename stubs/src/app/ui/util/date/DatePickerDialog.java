package app.ui.util.date;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.ui.util.datepicker.DatePickListener;
import app.ui.util.datepicker.calendar.PickedDate;

import java.util.Calendar;

/**
 * Stand-in for the Persian date picker library's dialog: year, month and day choosers of the
 * Jalali (Persian) calendar, starting at today. Confirm hands the date to the listener; cancel
 * tells it onDismissed; the today button moves the choosers back to today.
 * minOffset / maxOffset: years before / after this year that the year chooser spans (-1: 100).
 */
public class DatePickerDialog {
    public String positiveText, negativeText, todayText;
    public boolean showToday;
    public int minOffset, maxOffset, textColor;
    public DatePickListener listener;
    private final Activity activity;

    public DatePickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        final int[] today = today();
        final NumberPicker year = chooser(today[0] - (minOffset == -1 ? 100 : minOffset),
                today[0] + (maxOffset == -1 ? 100 : maxOffset), today[0]);
        final NumberPicker month = chooser(1, 12, today[1]);
        final NumberPicker day = chooser(1, daysInMonth(today[0], today[1]), today[2]);
        NumberPicker.OnValueChangeListener fitDays = (picker, oldValue, newValue) ->
                day.setMaxValue(daysInMonth(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        LinearLayout choosers = new LinearLayout(activity);
        choosers.setGravity(Gravity.CENTER);
        choosers.addView(year);
        choosers.addView(month);
        choosers.addView(day);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(choosers)
                .setPositiveButton(positiveText, (d, which) ->
                        listener.onDateSelected(new PickedDate(year.getValue(), month.getValue(), day.getValue())))
                .setNegativeButton(negativeText, (d, which) -> listener.onDismissed())
                .setOnCancelListener(d -> listener.onDismissed())
                .setNeutralButton(showToday ? todayText : null, null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
            year.setValue(today[0]);
            month.setValue(today[1]);
            day.setMaxValue(daysInMonth(today[0], today[1]));
            day.setValue(today[2]);
        });
        for (int button = DialogInterface.BUTTON_NEUTRAL; button <= DialogInterface.BUTTON_POSITIVE; button++) {
            dialog.getButton(button).setTextColor(textColor);
        }
    }

    private NumberPicker chooser(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /** Jalali leap years: years 0, 4, ..., 28 of each 33-year cycle counted from 979. */
    private static int daysInMonth(int year, int month) {
        int cycleYear = Math.floorMod(year - 979, 33);
        return month <= 6 ? 31 : month <= 11 ? 30 : cycleYear < 32 && cycleYear % 4 == 0 ? 30 : 29;
    }

    /** Today as a Jalali {year, month, day}, counted in days from 1600-01-01 (Gregorian). */
    private static int[] today() {
        Calendar now = Calendar.getInstance();
        int gy = now.get(Calendar.YEAR) - 1600;
        int days = 365 * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400 + now.get(Calendar.DAY_OF_YEAR) - 1;
        // 1600-01-01 is day 79 of Jalali year 979; 33 Jalali years make 12053 days, 4 make 1461
        // (the first of the 4 being the leap year).
        days -= 79;
        int jy = 979 + 33 * (days / 12053) + 4 * (days % 12053 / 1461);
        days = days % 12053 % 1461;
        if (days >= 366) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = 1;
        while (days >= daysInMonth(jy, jm)) {
            days -= daysInMonth(jy, jm);
            jm++;
        }
        return new int[] {jy, jm, days + 1};
    }
}
