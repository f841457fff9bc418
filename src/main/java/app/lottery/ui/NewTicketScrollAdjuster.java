/*
 * When run, scrolls the fragment's scrollView down by a dimension resource in pixels from its
 * current position, keeping the horizontal offset; scrollView must already be bound.
 */
package app.lottery.ui;

public class NewTicketScrollAdjuster implements Runnable {
    public final NewTicketFragment fragment;

    public NewTicketScrollAdjuster(NewTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NewTicketFragment fragment = this.fragment;

        fragment.scrollView.scrollTo(fragment.scrollView.getScrollX(), fragment.scrollView.getScrollY() + fragment.getResources().getDimensionPixelOffset(2131165760));
    }
}
