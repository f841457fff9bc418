/*
 * Handles the reply to an advanced-search request made from an AdvancedSearchFragment. A
 * successful list is saved with PreferenceHandler.setSearchRes, then SearchResultFragment is
 * shown, and that fragment reads the saved list back when its views are bound. A reply whose done
 * flag is false passes its error description to s.b.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultCallback implements Callback<BaseResponse<List<LotteryDTO>>> {
    public final AdvancedSearchFragment fragment;

    public SearchResultCallback(AdvancedSearchFragment p) {
        this.fragment = p;
    }

    /**
     * A network or conversion failure only closes the progress dialog, and no result screen is
     * opened.
     */
    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        this.fragment.dismissProgressDialog();
    }

    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
        try {
            if (response.code() == 200) {
                // A null body throws here; the catch logs it and the dialog is still closed below.
                if (response.body().getDone()) {
                    // The list must be saved before the fragment is shown, because
                    // SearchResultFragment takes it from preferences rather than from arguments.
                    PreferenceHandler.setSearchRes(response.body().getResult());
                    this.fragment.mainActivity.showFragment(true, new SearchResultFragment(), null, true, 1, this.fragment.getString(2131755029));
                } else {
                    s.b(this.fragment.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed on every response path, including a non-200 response.code() and a thrown
        // exception.
        this.fragment.dismissProgressDialog();
    }
}
