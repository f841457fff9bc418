package lib.filebrowser.core.helpers;

import android.content.Context;
import android.os.Handler;

import lib.filebrowser.core.FileNavigator;

/**
 * Stand-in for the file browser library's FileOperationsHelper. The folder chooser copies, moves
 * and deletes nothing, so it only takes its parts.
 */
public class FileOperationsHelper {

    public FileOperationsHelper(FileNavigator navigator, Handler handler, Context context) {
    }
}
