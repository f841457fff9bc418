/*
 * When run, moves the profile fragment's scrollView down by a dimension resource in pixels from
 * its current scroll, leaving horizontal scroll unchanged.
 */
package app.lottery.ui;

public class ScrollAdjuster implements Runnable {
    public final EditProfileFragment fragment;

    public ScrollAdjuster(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditProfileFragment fragment = this.fragment;

        fragment.scrollView.scrollTo(fragment.scrollView.getScrollX(), fragment.scrollView.getScrollY() + fragment.getResources().getDimensionPixelOffset(2131165760));
    }
}
