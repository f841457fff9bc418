/*
 * Base fragment for the invite screen that holds its button, three text views and code input.
 * loadLottery fetches lotteries through ServiceHelper.getLottery with "1" and "5", stores them
 * with PreferenceHandler and asks mainActivity to set up its main tabs. A back press finishes the
 * host activity, and onDestroyView removes the activity's back-press listener.
 */
package app.lottery.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFragmentBase extends BaseFragment {

    public Button submitButton;

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public EditText codeInput;

    public void loadLottery() {
        // The reply arrives asynchronously. A failed request still calls setupMainTabs, while a
        // reply that is not HTTP 200 or has getDone false leaves the tabs as they are.
        ServiceHelper.getInstance().getLottery("1", "5").enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                try {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body().getDone()) {
                            PreferenceHandler.setLottery(response.body().getResult());
                            mainActivity.setupMainTabs();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the body or storing the result is printed, and
                    // the progress dialog below is still dismissed.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                dismissProgressDialog();
                mainActivity.setupMainTabs();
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
        // Runs after super.onDestroyView, so mainActivity has no back-press listener once this
        // view is gone.
        mainActivity.setBackPressListener(null);
    }

}
