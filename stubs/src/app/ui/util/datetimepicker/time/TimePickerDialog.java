package app.ui.util.datetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.welmelio.nohsadonozda.utils.persianmaterialdatetimepicker.time.RadialPickerLayout;

/**
 * Stand-in for the Persian time picker library's dialog: the user chooses an hour and a minute,
 * and confirming hands them to the listener.
 */
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    public String title;
    public OnTimeSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout picker = new RadialPickerLayout(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        listener.onTimeSet(picker, picker.getHours(), picker.getMinutes()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
