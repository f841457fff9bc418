/*
 * Dialog callback that opens AdvancedSearchFragment's location picker for any result, ignoring
 * both the value and the id.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

public class ToggleResultHandler implements ResultCallback<Boolean> {
    public final AdvancedSearchFragment owner;

    public ToggleResultHandler(AdvancedSearchFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onResult(Boolean result, int id) {
        this.owner.openLocationPicker();
    }
}
