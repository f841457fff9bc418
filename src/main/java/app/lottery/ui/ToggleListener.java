/*
 * Result callback for LotteryDetailFragment that opens the map through
 * LotteryDetailFragment.openMap for every result, whatever the argument or checkedId.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

public class ToggleListener implements ResultCallback {

    public final LotteryDetailFragment fragment;

    public ToggleListener(LotteryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object arg, int checkedId) {
        Boolean isChecked = (Boolean) arg;
        LotteryDetailFragment.openMap(this.fragment);
    }
}
