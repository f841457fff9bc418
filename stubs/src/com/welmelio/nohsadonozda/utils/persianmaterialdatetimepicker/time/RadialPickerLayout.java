package com.welmelio.nohsadonozda.utils.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the Persian time picker library's picker view: an hour (0-23) and a minute
 * chooser, starting at the current time.
 */
public class RadialPickerLayout extends LinearLayout {
    /**
     * The real picker is a circular clock dial chosen by touch; here two NumberPicker wheels pick
     * hour and minute.
     */
    private final NumberPicker hours;
    private final NumberPicker minutes;

    public RadialPickerLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        hours = chooser(23, now.get(Calendar.HOUR_OF_DAY));
        minutes = chooser(59, now.get(Calendar.MINUTE));
    }

    private NumberPicker chooser(int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(v -> String.format(Locale.US, "%02d", v));
        addView(picker);
        return picker;
    }

    public int getHours() {
        return hours.getValue();
    }

    public int getMinutes() {
        return minutes.getValue();
    }
}
