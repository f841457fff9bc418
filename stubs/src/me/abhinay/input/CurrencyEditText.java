package me.abhinay.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the currency-edittext library: as digits are typed it groups them in threes with
 * the separator and puts the currency before them.
 */
public class CurrencyEditText extends AppCompatEditText {
    private String currency = "";
    private String separator = ",";
    private boolean decimals = true;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = format(s.toString());
                if (!text.equals(s.toString())) {
                    // The grouped text is the widget's own: the key listener's filter (inputType
                    // number) would drop its separators and start the grouping over and over.
                    InputFilter[] filters = s.getFilters();
                    s.setFilters(new InputFilter[0]);
                    s.replace(0, s.length(), text);
                    s.setFilters(filters);
                    setSelection(s.length());
                }
            }
        });
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public void setDecimals(boolean decimals) {
        this.decimals = decimals;
    }

    /** The typed digits, with at most one decimal point when decimals are allowed. */
    private String clean(String text) {
        return text.replace(currency, "").replace(separator, "").replaceAll(decimals ? "[^\\p{Nd}.]" : "\\P{Nd}", "");
    }

    private String format(String text) {
        String clean = clean(text);
        int dot = clean.indexOf('.');
        StringBuilder grouped = new StringBuilder(dot < 0 ? clean : clean.substring(0, dot));
        for (int i = grouped.length() - 3; i > 0; i -= 3) {
            grouped.insert(i, separator);
        }
        String fraction = dot < 0 ? "" : "." + clean.substring(dot + 1).replace(".", "");
        return clean.isEmpty() ? "" : currency + grouped + fraction;
    }

    public int getCleanIntValue() {
        String clean = clean(getText().toString());
        int dot = clean.indexOf('.');
        String whole = dot < 0 ? clean : clean.substring(0, dot);
        return whole.isEmpty() ? 0 : Integer.parseInt(whole);
    }
}
