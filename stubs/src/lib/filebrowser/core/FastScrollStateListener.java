package lib.filebrowser.core;

import android.content.Context;

import com.simplecityapps.recyclerview_fastscroll.interfaces.OnFastScrollStateChangeListener;

import lib.filebrowser.core.adapters.RecyclerItemClickListener;

/**
 * Stand-in for the file browser library's FastScrollStateListener: rows take no clicks while the
 * list is fast scrolled.
 */
public class FastScrollStateListener implements OnFastScrollStateChangeListener {
    private final RecyclerItemClickListener itemListener;

    public FastScrollStateListener(Context context, RecyclerItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onFastScrollStart() {
        itemListener.enabled = false;
    }

    @Override
    public void onFastScrollStop() {
        itemListener.enabled = true;
    }
}
