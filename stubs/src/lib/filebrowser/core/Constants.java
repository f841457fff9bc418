package lib.filebrowser.core;

import android.Manifest;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the file browser library's constants: modes, permissions and storage roots.
 */
public class Constants {
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final File internalStorageRoot = Environment.getExternalStorageDirectory();
    /**
     * The first removable storage the system names, or null when there is none.
     */
    public static final File externalStorageRoot = System.getenv("SECONDARY_STORAGE") == null ? null
            : new File(System.getenv("SECONDARY_STORAGE").split(":")[0]);

    public enum ChoiceMode { SINGLE_CHOICE, MULTI_CHOICE }

    public enum AppMode { FOLDER_CHOOSER }

    public enum SelectionMode { SINGLE_SELECTION, MULTIPLE_SELECTION }
}
