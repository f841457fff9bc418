/*
 * Retrofit callback that, on a successful response, stores the first returned lottery as the
 * selected reward and opens LotteryDetailFragment_ through the main activity, titled with the
 * reward string. The progress dialog is closed on every path that returns normally.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Loads server response and show lottery detail
 */

public class LotteryDetailCallback implements Callback<BaseResponse<List<LotteryDTO>>> {
    public final AdvancedSearchFragment fragment;

    public LotteryDetailCallback(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
        // With a non-200 status or done set to false, no fragment is opened.
        if (response.code() == 200) {
            if (response.body().getDone()) {
                // Expects a non-empty result. Only the element at index 0 is stored, and any
                // further entries are ignored.
                PreferenceHandler.setSelectedReward(response.body().getResult().get(0));
                fragment.mainActivity.showFragment(true, new LotteryDetailFragment_(), null, true, 1, fragment.getString(R.string.reward));
            }
        }
        // This line runs after the branch, so a dialog shown for the request is closed whether or
        // not the detail page opened.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
