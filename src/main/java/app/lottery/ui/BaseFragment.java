package app.lottery.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.MainActivity_;

public class BaseFragment extends Fragment implements MainActivity.BackPressListener {
    public MainActivity_ mainActivity;
    public b.l.a.b_2 progressDialog;

    public BaseFragment() {
    }

    @Override
    public void onBackPressed() {

    }

    // Tries up to four times; stops at the first failure.
    public void dismissProgressDialog() {
        // A null progressDialog throws on the first pass, and the catch ends the loop.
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
        // The host must be a MainActivity_, or this throws ClassCastException. mainActivity is
        // null before onAttach.
        mainActivity = (MainActivity_) getActivity();
    }
}
