/*
 * When run, moves the reply fragment's scrollView down by a dimension resource in pixels from its
 * current scroll, leaving horizontal scroll unchanged.
 */
package app.lottery.ui;

public class ReplyScrollAdjuster implements Runnable {
    public final ReplyFragment fragment;

    public ReplyScrollAdjuster(ReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ReplyFragment fragment = this.fragment;

        fragment.scrollView.scrollTo(fragment.scrollView.getScrollX(), fragment.scrollView.getScrollY() + fragment.getResources().getDimensionPixelOffset(2131165760));
    }
}
