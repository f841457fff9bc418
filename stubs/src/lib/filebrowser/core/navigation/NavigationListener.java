package lib.filebrowser.core.navigation;

import java.io.File;

/**
 * Stand-in for the file browser library's NavigationListener: told of each directory change.
 */
public interface NavigationListener {
    void onDirectoryChanged(File currentDirectory);
}
