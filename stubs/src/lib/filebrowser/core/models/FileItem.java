package lib.filebrowser.core.models;

import java.io.File;

/**
 * Stand-in for the file browser library's FileItem: one row of the listing.
 */
public class FileItem {
    public final File file;
    public boolean selected;

    public FileItem(File file) {
        this.file = file;
    }
}
