package app.lottery.ui;

import android.widget.TextView;

import app.ui.util.datepicker.DatePickListener;
import app.ui.util.datepicker.calendar.PickedDate;

public class LotteryTextBinder implements DatePickListener {
    public final AddLotteryFragment presenter2;
    public final TextView textView;

    public LotteryTextBinder(AddLotteryFragment presenter, TextView textView) {
        this.presenter2 = presenter;
        this.textView = textView;
    }

    /**
     * Shows the picked title and also stores that title in categoryId. Clearing the selection
     * changes neither.
     */
    @Override
    public void onDateSelected(PickedDate item) {
        textView.setText(item.getFormattedDate());
        presenter2.categoryId = item.getFormattedDate();
    }

    @Override
    public void onDismissed() {
    }
}
