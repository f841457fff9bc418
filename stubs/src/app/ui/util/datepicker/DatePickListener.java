package app.ui.util.datepicker;

import app.ui.util.datepicker.calendar.PickedDate;

/**
 * Stand-in for the Persian date picker library's listener: the confirmed date, or the dialog
 * closed without one.
 */
public interface DatePickListener {
    void onDateSelected(PickedDate date);

    void onDismissed();
}
