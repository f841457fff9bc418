package app.lottery.ui;

import app.ui.dialog.ResultCallback;

/**
 * Opens the map whatever the dialog returned. The Boolean result does not change the outcome.
 */
public class ConfirmCallback2 implements ResultCallback {
    public final LotteryListFragment2 fragment;

    public ConfirmCallback2(LotteryListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj, int resultCode) {
        Boolean yes = (Boolean) obj;
        fragment.openMap();

    }
}
