/*
 * Dialog result callback that casts the selection to Boolean, then opens the owner's location
 * picker whatever the value.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

public class ReloadCallback implements ResultCallback {
    public final EditProfileFragment owner;

    public ReloadCallback(final EditProfileFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(Object selectedValue, int resultType) {
        Boolean choice = (Boolean) selectedValue;

        owner.openLocationPicker();
    }
}
