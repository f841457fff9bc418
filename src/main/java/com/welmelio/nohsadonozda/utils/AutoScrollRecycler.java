package com.welmelio.nohsadonozda.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * DiscreteScrollView that moves on to the next item every interval ms once startAutoScroll is
 * called.
 */
public class AutoScrollRecycler extends DiscreteScrollView {

    public long interval = 1500;
    public int slideBorderMode;
    public boolean cycle = true;
    public boolean stopScrollWhenTouch = true;
    public boolean borderAnimation = true;
    public boolean autoScroll;
    public boolean stoppedByTouch;
    public float downX;
    public float downY;

    /**
     * After the last item it goes back to the first only when cycle is on; otherwise it stays.
     */
    public final Runnable nextItem = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
            int current = currentItem();
            if (count > 1 && current != NO_POSITION) {
                if (current + 1 < count)
                    moveTo(current + 1, true);
                else if (cycle)
                    moveTo(0, borderAnimation);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 1: a slide against the first or last item goes on to the other end. Any other value: such a
     * slide does nothing.
     */
    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * When true, a touch pauses the auto scroll until the finger is lifted.
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * Whether a jump from one end to the other scrolls there (true) or appears at once (false).
     */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    /**
     * The first move comes after delay ms, then one every interval ms.
     */
    public void startAutoScroll(int delay) {
        autoScroll = true;
        removeCallbacks(nextItem);
        postDelayed(nextItem, delay);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(nextItem);
    }

    /**
     * The adapter position of the item at the centre, or NO_POSITION when none is there.
     */
    public int currentItem() {
        View centre = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        return centre == null ? NO_POSITION : getChildAdapterPosition(centre);
    }

    /**
     * Brings position to the centre. A smooth move to an item already laid out scrolls by its
     * distance from the centre; other items are scrolled to by the layout manager.
     */
    public void moveTo(int position, boolean smooth) {
        View child = getLayoutManager().findViewByPosition(position);
        if (!smooth)
            scrollToPosition(position);
        else if (child == null)
            smoothScrollToPosition(position);
        else if (getLayoutManager().canScrollHorizontally())
            smoothScrollBy((child.getLeft() + child.getRight() - getWidth()) / 2, 0);
        else
            smoothScrollBy(0, (child.getTop() + child.getBottom() - getHeight()) / 2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            if (stopScrollWhenTouch && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (slideBorderMode == 1 && action == MotionEvent.ACTION_UP)
                slideOverBorder(event);
            if (stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll((int) interval);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * A slide that pushes against the end of the list while the first or last item is at the
     * centre moves to the item at the other end.
     */
    public void slideOverBorder(MotionEvent event) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        int current = currentItem();
        boolean horizontal = getLayoutManager().canScrollHorizontally();
        int direction = -(int) Math.signum(horizontal ? event.getX() - downX : event.getY() - downY);
        if (count < 2 || direction == 0 || (current != 0 && current != count - 1))
            return;
        if (horizontal ? !canScrollHorizontally(direction) : !canScrollVertically(direction))
            moveTo(current == 0 ? count - 1 : 0, borderAnimation);
    }
}
