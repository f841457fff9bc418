/*
 * Handles the reply for a lottery opened by deep link. On success it stores the first returned
 * lottery through PreferenceHandler.setSelectedReward and opens LotteryDetailFragment_ in the
 * activity. Every outcome, including transport failure, ends by dismissing the activity's
 * loadingDialog.
 */
package app.main.callbacks;

import app.lottery.ui.LotteryDetailFragment_;
import b.t.s;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeepLinkLotteryCallback implements Callback<BaseResponse<List<LotteryDTO>>> {
    public final MainActivity activity;


    public DeepLinkLotteryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        try {
            activity.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // Only index 0 is used, so an empty result throws IndexOutOfBoundsException,
                    // the catch swallows it, and no fragment opens.
                    PreferenceHandler.setSelectedReward(response.body().getResult().get(0));
                    activity.showFragment(true, new LotteryDetailFragment_(), null, true, 1, activity.getString(R.string.lotterys));
                } else {
                    s.b(activity, response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is kept in its own try after the first block, so the dialog is dismissed even when
        // parsing or navigation throws; a non-200 code skips straight here.
        try {
            activity.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
