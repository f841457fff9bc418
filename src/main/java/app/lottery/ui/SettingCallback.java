/*
 * Whatever result the dialog reports, the lottery-creation fragment opens its location picker; the
 * data and request code do not change this.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

public class SettingCallback implements ResultCallback {
    public final CreateLotteryFragment presenter;

    public SettingCallback(CreateLotteryFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object data, int requestCode) {
        Boolean hasGPS = (Boolean) data;
        presenter.openLocationPicker();
    }
}
