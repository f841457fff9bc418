/*
 * Text view that shrinks its font until the string fits the available width, and shows ASCII
 * digits as Persian digits. Size and text changes both call fitTextToWidth, which binary-searches
 * between the styled minimum and the size the view had after its style was applied. setText
 * rewrites the characters before TextView stores them, so onTextChanged measures the converted
 * text.
 */
package com.welmelio.nohsadonozda.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.util.TextHelper;
import app.ui.util.AppUtils;

import com.welmelio.nohsadonozda.R;

public class AutoScaleTextView extends TextView {
    public static String[] persianDigits = {"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};
    public Paint paint = new Paint();
    public float maxTextSize;
    public float minTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        // default style attribute
        this(context, attrs, 2130968628);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyleAttr, 0);
        // Index 0 of the styleable array is the minimum size, 10 px when unset; the maximum is
        // fixed here from the size set by the style.
        this.minTextSize = typedArray.getDimension(0, 10.0F);
        typedArray.recycle();
        this.maxTextSize = getTextSize();
    }

    public final void fitTextToWidth(String text, int width) {
        // A zero width, as before layout, or empty text leaves the current size unchanged.
        if ((width <= 0) || (text == null) || (text.length() == 0)) {
            return;
        }
        // If padding exceeds the width the target goes negative, every trial size measures too
        // wide, and the search ends at minTextSize.
        width = width - getPaddingLeft() - getPaddingRight();
        // A copy of the view's paint takes the trial sizes, so the drawn text only changes at the
        // final setTextSize.
        this.paint.set(getPaint());
        float low = this.minTextSize;
        float high = this.maxTextSize;
        // binary search for the largest text size that fits the width
        while (true) {
            // Stops when the range is half a pixel or less and applies the lower bound in pixels
            // (unit 0). Example with min 10 and max 30: mid 20 fits so low becomes 20, mid 25 is
            // too wide so high becomes 25, and so on until the gap closes.
            if (high - low <= 0.5F) {
                setTextSize(0, low);
                break;
            }
            float mid = (low + high) / 2.0F;
            this.paint.setTextSize(mid);
            if (this.paint.measureText(text) >= width) high = mid;
            else low = mid;
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width != oldWidth) fitTextToWidth(getText().toString(), width);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        fitTextToWidth(text.toString(), getWidth());
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null passes through untouched; otherwise the text is rebuilt character by character, so
        // empty text stays empty.
        if (text != null) {
            AppUtils.isFeatureEnabled();
            text = text.toString();
            String str = "";
            // replace ASCII digits with Persian digits and the Arabic decimal separator with a comma
            if (!"".equals(text)) {
                int i = text.length();
                for (int j = 0; j < i; j += 1) {
                    char c = text.charAt(j);
                    if (('0' <= c) && (c <= '9')) {
                        str = TextHelper.startWith(str).append(persianDigits[Integer.parseInt(String.valueOf(c))]).toString();
                    } else if (c == 1643) {
                        str = str + "،";
                    } else {
                        str = str + c;
                    }
                }
            }
            text = str;
        }
        super.setText(text, type);
    }
}
