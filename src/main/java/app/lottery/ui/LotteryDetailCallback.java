package app.lottery.ui;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import m.d_2;
import m.x;

/**
 * Loads server response and show lottery detail
 */

public class LotteryDetailCallback implements d_2<BaseResponse<List<LotteryDTO>>> {
    public final AddLotteryFragment fragment;

    public LotteryDetailCallback(AddLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<List<LotteryDTO>>> call, x<BaseResponse<List<LotteryDTO>>> response) {
        if (response.a() == 200) {
            if (response.b.getDone()) {
                // Only the first lottery in the result is kept, stored through setSelectedReward
                // before the detail screen opens.
                PreferenceHandler.setSelectedReward(response.b.getResult().get(0));
                fragment.mainActivity.showFragment(true, new LotteryDetailFragment2(), null, true, 1, fragment.getString(R.string.reward));
            }
        }
        // Runs for every response code, not only 200.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
