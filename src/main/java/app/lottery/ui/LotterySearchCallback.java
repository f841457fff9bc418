/*
 * Receives lottery search results for the list screen. Results from a successful call are stored
 * in PreferenceHandler before SearchResultFragment is shown. A body that does not report done has
 * its error description passed to s.b. The progress dialog is dismissed after every response and
 * on failure.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class LotterySearchCallback implements Callback<BaseResponse<List<LotteryDTO>>> {
    public final LotteryListFragment listFragment;

    public LotterySearchCallback(LotteryListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        listFragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
        try {
            // Codes other than 200 skip both branches and only dismiss the dialog.
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    PreferenceHandler.setSearchRes(response.body().getResult());
                    // The results are stored first, and only then is the result screen created and
                    // shown.
                    listFragment.mainActivity.showFragment(true, new SearchResultFragment(), null, true, 1, listFragment.getString(2131755029));
                } else {
                    s.b(listFragment.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        listFragment.dismissProgressDialog();
    }
}
