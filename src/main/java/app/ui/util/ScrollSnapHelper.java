package app.ui.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.r.a.m_2;

public class ScrollSnapHelper extends m_2 {

    @Override
    public int a(RecyclerView.n manager, int velocityX, int velocityY) {

        // Returns NO_POSITION when the type check fails or no current view is found.
        if (!(manager instanceof RecyclerView.w.b_2)) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = a(manager);

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        // This cast requires a LinearLayoutManager, or it throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;

        int first = layoutManager.Q();
        int last = layoutManager.S();
        int position = layoutManager.n(currentView);

        if (velocityX > 400) {
            position = last;
        } else if (velocityX < 400) {
            position = first;
        }

        if (position == RecyclerView.NO_POSITION) {
            position = RecyclerView.NO_POSITION;
        }

        return position;
    }

}
