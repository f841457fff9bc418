package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import m.Call;
import m.Callback;
import m.Response;

/**
 * The results must be stored before SearchResultFragment is shown, because that fragment reads
 * them back from PreferenceHandler.
 */
public class SearchResultCallback implements Callback<BaseResponse<List<LotteryDTO>>> {
    public final AddLotteryFragment fragment;

    public SearchResultCallback(AddLotteryFragment p) {
        this.fragment = p;
    }

    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        this.fragment.dismissProgressDialog();
    }

    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    PreferenceHandler.setSearchRes(response.b.getResult());
                    this.fragment.mainActivity.showFragment(true, new SearchResultFragment(), null, true, 1, this.fragment.getString(2131755029));
                } else {
                    // A reply that is not done shows its error description and stays on this
                    // screen.
                    s.b(this.fragment.getActivity(), response.b.getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed on every response path, including a non-200 response.a() and a thrown
        // exception.
        this.fragment.dismissProgressDialog();
    }
}
