package app.lottery.ui;

import app.ui.dialog.ResultCallback;

/**
 * Any result, whatever its value or id, triggers requestCameraAndStorage on the owner.
 */
public class BooleanResultHandler implements ResultCallback<Boolean> {
    public final EditProfileFragment owner;

    public BooleanResultHandler(EditProfileFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onResult(Boolean result, int id) {
        this.owner.requestCameraAndStorage();
    }
}
