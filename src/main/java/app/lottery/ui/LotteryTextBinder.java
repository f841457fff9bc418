package app.lottery.ui;

import android.widget.TextView;

import app.ui.util.picker.PickerListener;
import app.ui.util.picker.model.PickerItem;

public class LotteryTextBinder implements PickerListener {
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
    public void onItemSelected(PickerItem item) {
        textView.setText(item.getTitle());
        presenter2.categoryId = item.getTitle();
    }

    @Override
    public void onSelectionCleared() {
    }
}
