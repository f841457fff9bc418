package app.lottery.ui;

import app.ui.dialog.ResultCallback;

/**
 * Picks the action from type alone. A null type throws on equals, and any value other than "image"
 * goes to requestMediaPermissions.
 */
public class AttachmentCallback implements ResultCallback {

    public final CreateLotteryFragment owner;

    public final String type;

    public AttachmentCallback(CreateLotteryFragment owner, String type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onResult(Object obj, int resultCode) {
        Boolean yes = (Boolean) obj;
        if (type.equals("image")) {
            owner.pickImage();
        } else {
            owner.requestMediaPermissions();
        }
    }
}
