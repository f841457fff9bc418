package lib.filebrowser.core;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lib.filebrowser.core.adapters.FileListAdapter;
import lib.filebrowser.core.adapters.RecyclerItemClickListener;

/**
 * Stand-in for the file browser library's FolderItemClickHandler: hands a row's clicks to the
 * NavigationController of the list's adapter.
 */
public class FolderItemClickHandler implements RecyclerItemClickListener.OnItemClickListener {

    public FolderItemClickHandler(Context context) {
    }

    @Override
    public void onItemClick(View view, int position) {
        adapterOf(view).controller.onItemClick(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        adapterOf(view).controller.onItemLongClick(position);
    }

    private static FileListAdapter adapterOf(View row) {
        return (FileListAdapter) ((RecyclerView) row.getParent()).getAdapter();
    }
}
