/*
 * Result callback for CreateLotteryFragment: it casts the result to Boolean, then calls
 * requestCameraPermissions on the owner without checking that value.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

public class ResetCallback implements ResultCallback {

    public final CreateLotteryFragment owner;

    public ResetCallback(CreateLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object obj, int resultCode) {
        Boolean yes = (Boolean) obj;

        owner.requestCameraPermissions();
    }
}
