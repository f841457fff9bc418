/*
 * Scrolls LotteryDetailFragment's scroll view down by the scroll_token dimension from its current
 * position and keeps the horizontal offset. For example, a scrollY of 100 with a 48-pixel offset
 * ends at 148.
 */
package app.lottery.ui;

import android.widget.ScrollView;

import com.welmelio.nohsadonozda.R;

public class ScrollOffsetRunnable implements Runnable {

    public final LotteryDetailFragment fragment;

    public ScrollOffsetRunnable(LotteryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScrollView scrollView = this.fragment.scrollView;
        int scrollX = scrollView.getScrollX();
        int scrollY = this.fragment.scrollView.getScrollY();
        scrollView.scrollTo(scrollX,
                this.fragment.getResources().getDimensionPixelOffset(
                        R.dimen.scroll_token) + scrollY);
    }
}
