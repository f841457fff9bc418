/*
 * Date picker listener that writes a chosen day into the host form's lottery as the start, end or
 * result-announcement date, shows the matching card and echoes the formatted date in the given
 * text view.
 */
package app.lottery.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.util.datepicker.DatePickListener;
import app.ui.util.datepicker.calendar.PickedDate;

public class DateTimeSelectionListener implements DatePickListener {

    public final TextView display;
    public final String key;
    public final CreateLotteryFragment host;

    public DateTimeSelectionListener(CreateLotteryFragment host, String key, TextView display) {
        this.host = host;
        this.key = key;
        this.display = display;
    }

    @Override
    public void onDateSelected(PickedDate view) {
        // A key other than start, end or result matches no case, so only the text view is updated
        // and the lottery stays unchanged.
        switch (key) {
            case "start":
                // Each new date resets its time to midnight, so a time picked earlier for the same
                // field must be picked again.
                host.lottery.setFromTime("00:00:00");
                host.lottery.setFromDate(view.getFormattedDate());
                host.startCard.setVisibility(View.VISIBLE);
                break;
            case "end":
                host.lottery.setToTime("00:00:00");
                host.lottery.setToDate(view.getFormattedDate());
                host.endCard.setVisibility(View.VISIBLE);
                break;
            case "result":
                host.resultCard.setVisibility(View.VISIBLE);
                host.lottery.setResultAnnouncementTime("00:00:00");
                host.lottery.setResultAnnouncementDate(view.getFormattedDate());
                break;
        }

        display.setText(view.getFormattedDate());
    }

    @Override
    public void onDismissed() {

    }
}
