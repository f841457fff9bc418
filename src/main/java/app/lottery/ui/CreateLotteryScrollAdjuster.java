/*
 * Runnable that scrolls the fragment's NestedScrollView down by one dimension resource while
 * keeping the horizontal offset. For example, scrollY 300 with a 120 px offset ends at 420.
 */
package app.lottery.ui;

import androidx.core.widget.NestedScrollView;

public class CreateLotteryScrollAdjuster implements Runnable {
    public final CreateLotteryFragment owner;

    public CreateLotteryScrollAdjuster(CreateLotteryFragment p) {
        this.owner = p;
    }

    public void run() {
        NestedScrollView scrollView = this.owner.scrollView;
        int x = scrollView.getScrollX();
        int y = this.owner.scrollView.getScrollY();
        scrollView.scrollTo(x, y + this.owner.getResources().getDimensionPixelOffset(2131165760));
    }
}
