package c.c.a.a;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Small text helpers: labels built from a leading string, and the empty-field check of the forms.
 */
public class a_2 {

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }

    /**
     * s followed by t.
     */
    public static StringBuilder a(String s, String t) {
        return new StringBuilder(s).append(t);
    }

    /**
     * True when e holds no text.
     */
    public static boolean a(EditText e) {
        return TextUtils.isEmpty(e.getText());
    }
}
