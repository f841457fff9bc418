package app.lottery.ui;

public class ScrollAdjuster implements Runnable {
    public final ProfileFragment3 fragment;

    public ScrollAdjuster(ProfileFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ProfileFragment3 fragment = this.fragment;

        // Moves down by a fixed dimension from the current scroll, so repeated runs keep
        // accumulating.
        fragment.scrollView.scrollTo(fragment.scrollView.getScrollX(), fragment.scrollView.getScrollY() + fragment.getResources().getDimensionPixelOffset(2131165760));
    }
}
