package lib.filebrowser.core.navigation;

import android.app.Activity;

import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;

import lib.filebrowser.core.Constants;
import lib.filebrowser.core.FileNavigator;
import lib.filebrowser.core.adapters.FileListAdapter;
import lib.filebrowser.core.callbacks.ModeChangeListener;
import lib.filebrowser.core.helpers.FileOperationsHelper;
import lib.filebrowser.core.models.FileItem;

/**
 * Stand-in for the file browser library's NavigationController. The storage tabs (ids named
 * menu_internal_storage, menu_external_storage) open their root; a click opens a folder, or in
 * MULTI_CHOICE selects it; a long press on a folder starts MULTI_CHOICE with it selected.
 * SINGLE_SELECTION keeps at most one folder selected.
 */
public class NavigationController implements OnTabSelectListener, OnTabReselectListener {
    public FileListAdapter adapter;
    public Constants.AppMode appMode;
    private final Activity activity;
    private final FileNavigator navigator;
    private final ModeChangeListener modeListener;
    private Constants.SelectionMode selectionMode = Constants.SelectionMode.SINGLE_SELECTION;

    public NavigationController(Activity activity, FileNavigator navigator, FileListAdapter adapter,
                                FileOperationsHelper helper, ModeChangeListener modeListener) {
        this.activity = activity;
        this.navigator = navigator;
        this.adapter = adapter;
        this.modeListener = modeListener;
        adapter.controller = this;
    }

    public void setSelectionMode(Constants.SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public void onTabSelected(int tabId) {
        String name = activity.getResources().getResourceEntryName(tabId);
        if (name.equals("menu_internal_storage")) {
            navigator.navigateTo(Constants.internalStorageRoot);
        } else if (name.equals("menu_external_storage") && Constants.externalStorageRoot != null) {
            navigator.navigateTo(Constants.externalStorageRoot);
        }
    }

    @Override
    public void onTabReSelected(int tabId) {
        onTabSelected(tabId);
    }

    public void onItemClick(int position) {
        FileItem item = adapter.getShownItems().get(position);
        if (adapter.choiceMode == Constants.ChoiceMode.MULTI_CHOICE) {
            select(item, !item.selected);
        } else if (item.file.isDirectory()) {
            navigator.navigateTo(item.file);
        }
    }

    public void onItemLongClick(int position) {
        FileItem item = adapter.getShownItems().get(position);
        if (adapter.choiceMode == Constants.ChoiceMode.SINGLE_CHOICE) {
            modeListener.switchMode(Constants.ChoiceMode.MULTI_CHOICE);
        }
        select(item, true);
    }

    private void select(FileItem item, boolean selected) {
        if (!item.file.isDirectory()) {
            return;
        }
        if (selected && selectionMode == Constants.SelectionMode.SINGLE_SELECTION) {
            for (FileItem other : adapter.getSelectedItems()) {
                other.selected = false;
            }
        }
        item.selected = selected;
        adapter.notifyDataSetChanged();
    }
}
