package app.lottery.ui;

import android.widget.TextView;

import app.ui.util.datepicker.DatePickListener;
import app.ui.util.datepicker.calendar.PickedDate;

public class LotteryTextBinder implements DatePickListener {
    public final AdvancedSearchFragment fragment;
    public final TextView textView;

    public LotteryTextBinder(AdvancedSearchFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    /**
     * Shows the picked date and also stores that date in resultAnnouncementDate. Clearing the selection
     * changes neither.
     */
    @Override
    public void onDateSelected(PickedDate item) {
        textView.setText(item.getFormattedDate());
        fragment.resultAnnouncementDate = item.getFormattedDate();
    }

    @Override
    public void onDismissed() {
    }
}
