/*
 * Dialog callback for LotterySuggestFragment that calls its requestPermissions whatever value the
 * dialog passes back.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

public class SuggestMediaPermissionCallback implements ResultCallback {

    public final LotterySuggestFragment owner;

    public SuggestMediaPermissionCallback(LotterySuggestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object value, int requestCode) {
        Boolean result = (Boolean) value;
        LotterySuggestFragment.requestPermissions(owner);
    }

}
