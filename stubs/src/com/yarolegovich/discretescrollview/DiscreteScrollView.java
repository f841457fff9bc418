package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/**
 * Stand-in for the DiscreteScrollView library: a RecyclerView list in one line that settles with
 * one item centred, optionally moving one item per fling and transforming items by their
 * distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {
    private ScaleTransformer transformer;
    /**
     * Starts true, so flings slide freely by default; the real view allows one item per fling
     * until setSlideOnFling(true).
     */
    private boolean slideOnFling = true;
    private boolean snapping;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayoutManager is used; the real view lays out with its own manager and
        // rejects setLayoutManager calls.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setOrientation(DSVOrientation orientation) {
        ((LinearLayoutManager) getLayoutManager()).setOrientation(orientation == DSVOrientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    /**
     * Takes only ScaleTransformer; the real setter accepts any DiscreteScrollItemTransformer.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    private boolean horizontal() {
        return getLayoutManager().canScrollHorizontally();
    }

    /** Distance of the child's centre from this view's centre, in pixels along the list. */
    private int offset(View child) {
        return horizontal() ? (child.getLeft() + child.getRight() - getWidth()) / 2
                : (child.getTop() + child.getBottom() - getHeight()) / 2;
    }

    private View centreChild() {
        View best = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (best == null || Math.abs(offset(child)) < Math.abs(offset(best))) {
                best = child;
            }
        }
        return best;
    }

    private void scrollToCentre(View child) {
        int offset = child == null ? 0 : offset(child);
        snapping = offset != 0;
        smoothScrollBy(horizontal() ? offset : 0, horizontal() ? 0 : offset);
    }

    private void transformItems() {
        for (int i = 0; transformer != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = horizontal() ? child.getWidth() : child.getHeight();
            transformer.transformItem(child, size == 0 ? 0f : (float) offset(child) / size);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        View centre = centreChild();
        if (slideOnFling || centre == null) {
            return super.fling(velocityX, velocityY);
        }
        int step = Integer.signum(horizontal() ? velocityX : velocityY);
        View next = getLayoutManager().findViewByPosition(getChildLayoutPosition(centre) + step);
        scrollToCentre(next != null ? next : centre);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // settle after a drag or fling, but not again after this view's own settling scroll
        if (state == SCROLL_STATE_IDLE && !snapping) {
            scrollToCentre(centreChild());
        } else if (state != SCROLL_STATE_SETTLING) {
            snapping = false;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
    }
}
