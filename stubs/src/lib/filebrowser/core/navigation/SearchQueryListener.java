package lib.filebrowser.core.navigation;

import androidx.appcompat.widget.SearchView;

import lib.filebrowser.core.adapters.FileListAdapter;

/**
 * Stand-in for the file browser library's SearchQueryListener: the search text narrows the list.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final FileListAdapter adapter;

    public SearchQueryListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        adapter.filter(text);
        return true;
    }
}
