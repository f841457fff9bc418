package app.ui.util.datepicker.calendar;

import java.util.Locale;

/**
 * Stand-in for the Persian date picker library's picked date: a Jalali (Persian calendar) date.
 */
public class PickedDate {
    private final int year;
    private final int month;
    private final int day;

    public PickedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** "yyyy/MM/dd" in the Jalali calendar. */
    public String getFormattedDate() {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }
}
