package lib.filebrowser.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lib.filebrowser.core.models.FileItem;
import lib.filebrowser.core.navigation.NavigationListener;

/**
 * Stand-in for the file browser library's FileNavigator: the current directory, its listing
 * (folders first, then by name) and moves into and up, which the listeners are told of.
 */
public class FileNavigator {
    public final List<NavigationListener> listeners = new ArrayList<>();
    public final State state = new State();
    private final List<FileItem> items = new ArrayList<>();

    public FileNavigator(Context context) {
        state.currentDirectory = Constants.internalStorageRoot;
    }

    /**
     * Refills and returns the one list this navigator keeps, so an adapter holding it sees each
     * new listing. Files whose extension is not allowed are left out.
     */
    public List<FileItem> getFilesInCurrentDirectory() {
        items.clear();
        File[] files = state.currentDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() || isAllowed(file.getName())) {
                    items.add(new FileItem(file));
                }
            }
        }
        Collections.sort(items, (a, b) -> a.file.isDirectory() != b.file.isDirectory() ? (a.file.isDirectory() ? -1 : 1)
                : a.file.getName().compareToIgnoreCase(b.file.getName()));
        return items;
    }

    public void navigateTo(File directory) {
        state.currentDirectory = directory;
        for (NavigationListener listener : new ArrayList<>(listeners)) {
            listener.onDirectoryChanged(directory);
        }
    }

    /**
     * Moves to the parent directory; false at a storage root, where there is nowhere to go.
     */
    public boolean navigateUp() {
        File current = state.currentDirectory;
        File parent = current.getParentFile();
        if (parent == null || current.equals(Constants.internalStorageRoot) || current.equals(Constants.externalStorageRoot)) {
            return false;
        }
        navigateTo(parent);
        return true;
    }

    private boolean isAllowed(String name) {
        if (state.allowedExtensions == null) {
            return true;
        }
        String extension = name.substring(name.lastIndexOf('.') + 1);
        for (String allowed : state.allowedExtensions) {
            if (allowed.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    public static class State {
        public File currentDirectory;
        public Set<String> allowedExtensions;
    }
}
