/*
 * Retrofit callback for the single-lottery request of SearchResultFragmentBase.loadDetail. A 200
 * reply marked done with results stores the first lottery as the selected reward and opens
 * LotteryDetailFragment_. Every reply or failure dismisses the fragment's progress dialog.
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
 * Opens the detail screen for the lottery fetched by SearchResultFragmentBase.loadDetail.
 */
public class SearchResultDetailCallback implements Callback<BaseResponse<List<LotteryDTO>>> {

    public final SearchResultFragmentBase fragment;

    public SearchResultDetailCallback(SearchResultFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call,
                           Response<BaseResponse<List<LotteryDTO>>> response) {
        // The body and its result list are read without null checks, so this relies on a 200 reply
        // always carrying both.
        if (response.code() == 200 && response.body().getDone() && !response.body().getResult().isEmpty()) {
            // Only the first result is stored; an empty result opens nothing.
            PreferenceHandler.setSelectedReward(response.body().getResult().get(0));
            this.fragment.mainActivity.showFragment(
                    true, new LotteryDetailFragment_(), null,
                    true, 1, this.fragment.getString(R.string.detail_fragment_title));
        }
        // Runs whether or not the detail screen opened, so the dialog shown by loadDetail closes
        // on every reply.
        this.fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call,
                          Throwable t) {
        this.fragment.dismissProgressDialog();
    }
}
