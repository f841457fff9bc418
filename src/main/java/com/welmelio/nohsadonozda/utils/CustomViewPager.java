/*
 * ViewPager whose swiping can be switched off. With pagingEnabled false it neither intercepts nor
 * handles touches, so drags never move the pager while its children still receive the events.
 */
package com.welmelio.nohsadonozda.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) return super.onInterceptTouchEvent(event);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) return super.onTouchEvent(event);
        return false;
    }

    /**
     * Only the two touch methods read this flag, so page changes made from code still happen.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
