/*
 * Time picker listener that formats the chosen hour and minute as zero-padded HH:mm, stores it
 * with seconds appended as the start, end or result-announcement time of the host's lottery, and
 * shows HH:mm in the text view.
 */
package app.lottery.ui;

import android.widget.TextView;

import app.ui.util.datetimepicker.time.TimePickerDialog;

import com.welmelio.nohsadonozda.utils.persianmaterialdatetimepicker.time.RadialPickerLayout;

public class TimeSelectionListener implements TimePickerDialog.OnTimeSetListener {

    public final TextView display;
    public final String key;
    public final CreateLotteryFragment host;

    public TimeSelectionListener(CreateLotteryFragment host, String key, TextView display) {
        this.host = host;
        this.key = key;
        this.display = display;
    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute) {
        // single-digit hours and minutes get a leading zero
        String hour = (hourOfDay >= 0 && hourOfDay < 10) ? "0".concat(hourOfDay + ":")
                : hourOfDay + ":";
        // Example: 9 and 5 give "09:" then "09:05", stored as "09:05:00"; 14 and 30 give "14:30",
        // stored as "14:30:00".
        String min = (minute >= 0 && minute < 10) ?
                hour.concat("0").concat(minute + "") : hour.concat(minute + "");

        // An unknown key stores nothing but still updates the text view.
        switch (key) {
            case "start":
                host.lottery.setFromTime(min.concat(":00"));
                break;
            case "end":
                host.lottery.setToTime(min.concat(":00"));
                break;
            case "result":
                host.lottery.setResultAnnouncementTime(min.concat(":00"));
                break;
        }

        display.setText(min);
    }

}
