/*
 * Countdown display that inflates a layout of separate tens and units text views for days, hours,
 * minutes and seconds. setBaseTime stores milliseconds as whole seconds. start posts a runnable
 * that subtracts one second, redraws through updateTime and showDigits, and reposts itself every
 * second until stop removes it. The handler belongs to the thread that built the view, so ticks
 * run there.
 */
package com.welmelio.nohsadonozda.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.util.AppUtils;

import com.welmelio.nohsadonozda.R;

import java.util.concurrent.TimeUnit;

public class DigitalTimer extends LinearLayout {
    public View root;
    public TextView dayTens, dayUnits;
    public TextView hourTens, hourUnits;
    public TextView minuteTens, minuteUnits;
    public TextView secondTens, secondUnits;
    public LinearLayout dayDigits;
    public LinearLayout hourDigits;
    public LinearLayout minuteDigits;
    public LinearLayout dayLayout;
    public TextView dayLabel;
    public float digitTextSize;
    public int textColor;
    public long baseTime;
    public final Handler handler = new Handler();
    /**
     * Decrementing before the redraw makes the first display after start one second below the
     * stored time. The count does not halt at zero and keeps going negative until stop is called.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // decrement by one second
            --baseTime;
            updateTime();
            handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    };

    static {
        Color.parseColor("#969696");
    }

    public DigitalTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public DigitalTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DigitalTimer(Context context) {
        super(context);
        initViews();
    }


    public final void initViews() {
        // Inflated without a parent and then added to this layout, so every digit view is looked
        // up in root.
        root = inflate(getContext(), R.layout.digital_timer_layout, null);

        dayLabel = root.findViewById(R.id.day_Label);
        dayTens = root.findViewById(R.id.day_tens);
        dayUnits = root.findViewById(R.id.day_units);
        hourTens = root.findViewById(R.id.hours_tens);
        hourUnits = root.findViewById(R.id.hours_units);
        minuteTens = root.findViewById(R.id.minutes_tens);
        minuteUnits = root.findViewById(R.id.minutes_units);
        secondTens = root.findViewById(R.id.seconds_tens);
        secondUnits = root.findViewById(R.id.seconds_units);
        dayLayout = root.findViewById(R.id.ll_dayLayout);
        minuteDigits = root.findViewById(R.id.minutes);
        dayDigits = root.findViewById(R.id.ll_dayBackground);
        hourDigits = root.findViewById(R.id.hours);

        addView(root);
    }
    public void applyBackground(int resid){
        try{
            AppUtils.tintBackground(getResources(), dayDigits, resid, R.drawable.timer_bg_enable);
            AppUtils.tintBackground(getResources(), hourDigits, resid, R.drawable.timer_bg_enable);
            AppUtils.tintBackground(getResources(), minuteDigits, resid, R.drawable.timer_bg_enable);
            AppUtils.tintBackground(getResources(), dayLayout, resid, R.drawable.timer_bg_enable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateTime() {
        // Each unit subtracts the next larger whole unit. For 90061 seconds: days 1, hours
        // 25-24=1, minutes 1501-1500=1, seconds 90061-90060=1.
        int days = (int) TimeUnit.SECONDS.toDays(baseTime);
        long hours = TimeUnit.SECONDS.toHours(baseTime) - (days * 24);
        long minute = TimeUnit.SECONDS.toMinutes(baseTime) - (TimeUnit.SECONDS.toHours(baseTime)* 60);
        long second = TimeUnit.SECONDS.toSeconds(baseTime) - (TimeUnit.SECONDS.toMinutes(baseTime) *60);

        showDigits(hours + "", hourTens, hourUnits);
        showDigits(minute + "", minuteTens, minuteUnits);
        showDigits(second + "", secondTens, secondUnits);
        showDigits(days + "", dayTens, dayUnits);
    }

    public void start() {
        // The first tick runs at once. Calling start twice without stop queues two runnables and
        // counts down twice per second; stop removes both.
        handler.post(tickRunnable);
    }

    public void stop() {
        handler.removeCallbacks(tickRunnable);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return digitTextSize;
    }

    public void setTextSize(float size) {
        this.digitTextSize = size;
    }

    public void setBaseTime(long baseTime) {
        // Converts milliseconds to seconds, dropping the remainder: 90061999 becomes 90061.
        this.baseTime = baseTime / 1000;
    }

    public void setDayVisibility(int visibility) {
        this.dayLayout.setVisibility(visibility);
        dayLabel.setVisibility(visibility);
    }

    /**
     * Three characters go whole into digit1 with digit2 hidden, two are split, and anything else
     * gets a leading 0 in digit1. So 7 shows 0 and 7, -5 shows - and 5, and 1000 shows 0 and 1000.
     */
    public final void showDigits(String value, TextView digit1, TextView digit2) {
        // digit2 is made visible first because an earlier three-character value may have hidden
        // it.
        digit2.setVisibility(VISIBLE);
        if (value.length() == 3) {
            digit1.setText(value);
            digit2.setVisibility(GONE);
        } else if (value.length() == 2) {
            digit1.setText(value.substring(0, 1));
            digit2.setText(value.substring(1, 2));
        } else {
            digit1.setText("0");
            digit2.setText(value);
        }
    }
}
