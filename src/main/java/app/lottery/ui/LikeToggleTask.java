/*
 * Runnable that toggles the like on LotteryDetailFragment's lottery. It flips the vote flag, moves
 * the like count by one, updates the icon and count text, and sends or deletes the like. It then
 * posts a sticky refresh event so the lottery list picks up the change.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class LikeToggleTask implements Runnable {
    public final LotteryDetailFragment owner;

    public LikeToggleTask(LotteryDetailFragment instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        try {
            int count;
            // Liking sets selectedPosition to 1 and passes it to sendLike. Unliking calls
            // deleteLike with no count.
            if (!this.owner.lottery.isVote()) {
                this.owner.voteIcon.setImageResource(2131623947);
                this.owner.selectedPosition = 1;
                // The screen updates before the request is made: a count of 4 becomes 5 and the
                // text shows 5 right away.
                this.owner.lottery.setLikeCount(this.owner.lottery.getLikeCount() + 1L);
                this.owner.likeCountText.setText(String.valueOf(this.owner.lottery.getLikeCount()));
                this.owner.lottery.setVote(true);
                count = this.owner.selectedPosition;
                this.owner.sendLike(count);
            } else {
                this.owner.lottery.setLikeCount(this.owner.lottery.getLikeCount() - 1L);
                this.owner.likeCountText.setText(String.valueOf(this.owner.lottery.getLikeCount()));
                this.owner.voteIcon.setImageResource(2131623948);
                this.owner.lottery.setVote(false);
                this.owner.deleteLike();
            }
            // Posted after either branch; an exception earlier in the try skips it.
            EventBus.getDefault().postSticky(new SendRefreshEvent(true, "lotteryList", this.owner.lottery));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
