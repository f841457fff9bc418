package lib.filebrowser.core.helpers;

import android.content.Context;

/**
 * Stand-in for the file browser library's IconLoader. Rows here show names and sizes only, so
 * there are no icons to prepare.
 */
public class IconLoader {

    public static void init(Context context) {
    }
}
