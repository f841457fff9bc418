/*
 * Runnable that scrolls ImageUploadFragment's scroll view down by a fixed dimension resource from
 * where it is now, keeping the horizontal offset. ScrollView clamps the result to its content.
 */
package app.lottery.ui;

import android.widget.ScrollView;

public class ScrollAdjustTask implements Runnable {
    public final ImageUploadFragment fragment;

    public ScrollAdjustTask(ImageUploadFragment fragmentInstance) {
        this.fragment = fragmentInstance;
    }

    @Override
    public void run() {
        ScrollView scroller = this.fragment.scrollView;
        int x = scroller.getScrollX();
        int y = this.fragment.scrollView.getScrollY() +
                this.fragment.getResources().getDimensionPixelOffset(2131165760);
        scroller.scrollTo(x, y);
    }
}
