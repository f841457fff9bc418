/*
 * Flips the favourite state of the fragment's lottery. It updates the icon and calls the matching
 * add or delete method on the fragment, wrapped between two sticky EventBus posts. Sticky posts
 * are also delivered to subscribers that register later.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;
import com.welmelio.nohsadonozda.model.event.SendRefreshLikedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Toggles the favourite state of the shown lottery
 */

public class FavouriteToggleRunnable implements Runnable {
    public final LotteryDetailFragment fragment;

    public FavouriteToggleRunnable(LotteryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // This event is posted before the toggle, so its subscribers run before the favourite flag
        // changes.
        EventBus.getDefault().postSticky(new SendRefreshLikedEvent(true, "favList"));
        try {
            if (fragment.lottery.isFavourite()) {
                fragment.favouriteIcon.setImageResource(R.drawable.dislike);
                fragment.lottery.setFavourite(false);
                // Both branches set the icon and the flag before calling the fragment.
                fragment.deleteFavorite();
            } else {
                fragment.lottery.setFavourite(true);
                fragment.favouriteIcon.setImageResource(R.drawable.ic_like);
                fragment.addFavorite();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // This event carries the lottery object with its flag already flipped.
        EventBus.getDefault().postSticky(new SendRefreshEvent(true, "lotteryList", fragment.lottery));
    }
}
