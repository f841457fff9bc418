/*
 * Handles a tap on a list item by storing the tapped lottery as the selected one, then starting
 * the detail load for its row id through SearchResultFragmentBase.
 */
package app.lottery.ui;

import app.ui.adapter.OnItemPositionClickListener;

import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

/**
 * Handles user tap on one lottery item inside lottery list
 */

public class LotterySelectListener implements OnItemPositionClickListener {
    public final SearchResultFragmentBase fragment;

    public LotterySelectListener(SearchResultFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPositionClick(Object item, int itemPosition) {
        // The item must be a LotteryDTO or null. A null item does nothing.
        LotteryDTO lottery = (LotteryDTO) item;
        if (lottery != null) {
            // The selection is stored before the load starts.
            PreferenceHandler.setSelectedLottery(lottery);
            SearchResultFragmentBase.loadDetail(fragment, lottery.getRowId());
        }
    }
}
