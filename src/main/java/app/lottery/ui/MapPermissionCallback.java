/*
 * Dialog result callback that passes control back to the owning list fragment by opening its map;
 * it does not read the result code.
 */
package app.lottery.ui;

import app.ui.dialog.ResultCallback;

public class MapPermissionCallback implements ResultCallback {
    public final LotteryListFragment fragment;

    public MapPermissionCallback(LotteryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj, int resultCode) {
        Boolean yes = (Boolean) obj;
        fragment.openMap();

    }
}
