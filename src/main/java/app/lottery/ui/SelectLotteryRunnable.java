/*
 * Runnable that marks a lottery as selected in its ItemHolder's adapter and in PreferenceHandler,
 * then asks the adapter to open its detail by row id.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

public class SelectLotteryRunnable implements Runnable {

    public final ItemHolder owner;
    public final int index;
    public final LotteryDTO lottery;

    public SelectLotteryRunnable(ItemHolder owner, int index, LotteryDTO lottery) {
        this.owner = owner;
        this.index = index;
        this.lottery = lottery;
    }

    @Override
    public void run() {
        owner.adapter.selectedIndex = index;
        PreferenceHandler.setSelectedLottery(lottery);
        // Opens the detail only after the selection is stored in both places.
        owner.adapter.openDetail(lottery.getRowId());
    }

}
