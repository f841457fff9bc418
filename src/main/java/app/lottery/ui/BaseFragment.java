/*
 * Base for the app's screens. It stores the hosting MainActivity_ on attach and holds the progress
 * dialog shared with callbacks. It answers the activity's back-press callback by running six hooks
 * that are empty here and can be overridden.
 */
package app.lottery.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.MainActivity_;

public class BaseFragment extends Fragment implements MainActivity.BackPressListener {
    public MainActivity_ mainActivity;
    public DialogFragment progressDialog;

    public BaseFragment() {
    }

    @Override
    public void handleBack() {
        // The hooks always run in this fixed order, ending with detachListener.
        onBackPressed();
        onBackPress();
        setupToolbar();
        updateToolbar();
        resetMainActivity();
        detachListener();
    }

    // The screen's own back hooks; each screen overrides the one it uses.
    public void onBackPressed() {

    }

    public void onBackPress() {
    }

    public void setupToolbar() {
    }

    public void updateToolbar() {
    }

    public void resetMainActivity() {
    }

    public void detachListener() {
    }

    // Tries up to four times; stops at the first failure.
    public void dismissProgressDialog() {
        // If progressDialog is null, the first call throws and the loop ends at once.
        for (int i = 0; i < 4; i++)
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a MainActivity_, or this cast throws.
        mainActivity = (MainActivity_) getActivity();
    }
}
