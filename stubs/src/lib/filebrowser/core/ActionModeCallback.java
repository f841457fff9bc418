package lib.filebrowser.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;
import java.util.List;

import lib.filebrowser.core.adapters.FileListAdapter;
import lib.filebrowser.core.callbacks.ModeChangeListener;
import lib.filebrowser.core.helpers.FileOperationsHelper;
import lib.filebrowser.core.models.FileItem;

/**
 * Stand-in for the file browser library's ActionModeCallback: the action mode of MULTI_CHOICE.
 * Its one item (OK) ends the activity with RESULT_OK, the first selected folder as data and all
 * of them under Intent.EXTRA_STREAM.
 */
public class ActionModeCallback implements ActionMode.Callback {
    private final Context context;
    private final ModeChangeListener listener;
    private final FileListAdapter adapter;

    /**
     * appMode and helper are ignored here, while the library's callback keeps them for its menu
     * and file operations.
     */
    public ActionModeCallback(Context context, ModeChangeListener listener, FileListAdapter adapter,
                              Constants.AppMode appMode, FileOperationsHelper helper) {
        this.context = context;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        adapter.setChoiceMode(Constants.ChoiceMode.MULTI_CHOICE);
        listener.changeBottomNavMenu(Constants.ChoiceMode.MULTI_CHOICE);
        // A single OK item stands in for the library's inflated menu of file actions.
        menu.add(android.R.string.ok);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        List<FileItem> selected = adapter.getSelectedItems();
        if (selected.isEmpty()) {
            return true;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileItem file : selected) {
            uris.add(Uri.fromFile(file.file));
        }
        Intent result = new Intent().setData(uris.get(0)).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        ((Activity) context).setResult(Activity.RESULT_OK, result);
        mode.finish();
        ((Activity) context).finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        adapter.setChoiceMode(Constants.ChoiceMode.SINGLE_CHOICE);
        listener.changeBottomNavMenu(Constants.ChoiceMode.SINGLE_CHOICE);
        listener.onActionModeFinished();
    }
}
