/*
 * Starts phone login: requestActiveCode saves the number through PreferenceHandler, switches the
 * activity to its login screen and asks ServiceHelper for an activation code asynchronously. A
 * back press closes the whole activity, and onResume dismisses the progress dialog only while
 * pendingCodeRequest is set.
 */
package app.lottery.ui;

import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends BaseFragment {

    public EditText phoneInput;
    public Button submitButton;
    public CheckBox termsCheckBox;
    public TextView titleView, timerView;

    public Handler handler = new Handler();
    public boolean pendingCodeRequest;

    /**
     * The number is stored before the request is enqueued, so it is already saved whatever the
     * call's outcome; enqueue returns at once and Retrofit runs the callback later.
     */
    public final void requestActiveCode(final String phoneNumber) {
        PreferenceHandler.setPhone(phoneNumber);
        mainActivity.showLoginScreen();
        ServiceHelper.getInstance().getActiveCode(phoneNumber).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Casting null to MainActivity.BackPressListener selects that overload of
        // setBackPressListener, which clears the activity's back-press listener once this
        // fragment's view is gone.
        mainActivity.setBackPressListener((MainActivity.BackPressListener) null);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pendingCodeRequest) {
            dismissProgressDialog();
        }
    }
}
