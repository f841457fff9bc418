/*
 * A RecyclerView grid layout manager that always reports a right-to-left layout, whatever the
 * layout direction of the device or view.
 */
package com.welmelio.nohsadonozda.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    /**
     * The constructor used when the manager is named in an XML layout attribute.
     */
    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Always lays out items right to left
    @Override
    public boolean isLayoutRTL() {
        return true;
    }

}
