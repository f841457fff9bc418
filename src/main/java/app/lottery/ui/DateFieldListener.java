/*
 * Date picker listener for the profile form: the chosen date, formatted, is written both to its
 * text view and to the parent's saved profile.
 */
package app.lottery.ui;

import android.widget.TextView;

import app.ui.util.datepicker.DatePickListener;

import app.ui.util.datepicker.calendar.PickedDate;

public class DateFieldListener implements DatePickListener {
    public final EditProfileFragment parent;
    public final TextView view;
    public final String dateType;

    public DateFieldListener(EditProfileFragment parent, TextView view, String dateType) {
        this.parent = parent;
        this.view = view;
        this.dateType = dateType;
    }

    @Override
    public void onDateSelected(PickedDate dateItem) {
        view.setText(dateItem.getFormattedDate());

        // "birth" sets the birth date; any other dateType sets the anniversary.
        if (dateType.equals("birth")) {
            parent.savedProfile.setBirthDate(dateItem.getFormattedDate());
        } else {
            parent.savedProfile.setAnniversary(dateItem.getFormattedDate());
        }
    }

    /**
     * Dismissing the picker changes nothing.
     */
    @Override
    public void onDismissed() {
    }
}
