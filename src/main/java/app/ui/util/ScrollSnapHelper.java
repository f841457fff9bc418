/*
 * LinearSnapHelper that picks a fling target from the visible range instead of computing one from
 * the velocity. A horizontal fling faster than 400 snaps to the last or first visible item; a
 * slower one keeps the item that findSnapView chose.
 */
package app.ui.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;

public class ScrollSnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager manager, int velocityX, int velocityY) {

        if (!(manager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = findSnapView(manager);

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        // The cast requires a LinearLayoutManager, and velocityY is ignored. Example: with items 3
        // to 5 visible and the snap view at 4, velocityX 900 gives 5, -900 gives 3 and 200 gives
        // 4.
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;

        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int position = layoutManager.getPosition(currentView);

        if (velocityX > 400) {
            position = last;
        } else if (velocityX < -400) {
            position = first;
        }

        if (position == RecyclerView.NO_POSITION) {
            position = RecyclerView.NO_POSITION;
        }

        return position;
    }

}
