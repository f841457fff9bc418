package app.ui.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Small text helpers: labels built from a leading string, and the empty-field check of the forms.
 */
public class TextHelper {

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    /**
     * text followed by suffix.
     */
    public static StringBuilder startWith(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }

    /**
     * True when field holds no text.
     */
    public static boolean isEmpty(EditText field) {
        return TextUtils.isEmpty(field.getText());
    }
}
