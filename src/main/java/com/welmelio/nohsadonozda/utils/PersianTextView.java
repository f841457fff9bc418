/*
 * Rewrites each ASCII digit in any text it is given to the matching entry of persianDigits, and
 * turns the Arabic decimal separator into U+060C; every other character passes through unchanged.
 * On API 23 and later each constructor also widens line spacing, except in the layout editor.
 */
package com.welmelio.nohsadonozda.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class PersianTextView extends TextView {
    public static String[] persianDigits = {"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    public PersianTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) applyLineSpacing();
    }

    public PersianTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) applyLineSpacing();
    }

    public PersianTextView(Context context) {
        super(context);
        if (!isInEditMode()) applyLineSpacing();
    }

    public final void applyLineSpacing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No added spacing and a 1.3 multiplier, so each line is 30% taller than the font's
            // default.
            setLineSpacing(0.0f, 1.3f);
        }
    }

    // Shows Latin digits as Persian digits and the Arabic decimal separator as a comma
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null goes to the superclass unchanged.
        if (text != null) {
            String textStr = text.toString();
            String persianText = "";
            if (!"".equals(textStr)) {
                for (int i = 0, l = textStr.length(); i < l; i++) {
                    char c = textStr.charAt(i);
                    if ('0' <= c && c <= '9') {
                        // The digit value is the array index, so '7' becomes persianDigits[7];
                        // "12.5" becomes the Persian "12" and "5" with the dot kept.
                        int digit = Integer.parseInt(String.valueOf(c));
                        persianText = new StringBuilder(persianText).append(persianDigits[digit]).toString();
                    } else if (c == '٫') persianText += '\u060C';
                    else persianText += c;
                }
            }
            // Only the plain string is kept, so styling spans on the input are dropped.
            text = persianText;
        }
        super.setText(text, type);
    }
}
