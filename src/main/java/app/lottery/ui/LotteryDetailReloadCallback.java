/*
 * Reloads the reward shown by LotteryDetailFragment. A successful reply stores its first lottery
 * as the selected reward and repopulates the fragment. After 100 ms it scrolls the fragment's
 * scroll view back to the top, keeping the horizontal offset. A reply marked not done shows its
 * error description through s.b. Both callbacks dismiss the progress dialog.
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

public class LotteryDetailReloadCallback implements Callback<BaseResponse<List<LotteryDTO>>> {
    public final LotteryDetailFragment fragment;

    public LotteryDetailReloadCallback(LotteryDetailFragment p) {
        this.fragment = p;
    }

    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        this.fragment.dismissProgressDialog();
    }

    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // Only index 0 is used. An empty result throws IndexOutOfBoundsException,
                    // which the catch prints before the dialog is dismissed.
                    PreferenceHandler.setSelectedReward(response.body().getResult().get(0));
                    this.fragment.populate();
                    // The scroll is posted rather than run inline, so it happens 100 ms after this
                    // callback, once populate has returned.
                    this.fragment.handler.postDelayed(new Runnable() {
                        public void run() {
                            LotteryDetailReloadCallback.this.fragment.scrollView.smoothScrollTo(LotteryDetailReloadCallback.this.fragment.scrollView.getScrollX(), 0);
                        }
                    }, 100);
                } else {
                    s.b(this.fragment.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.fragment.dismissProgressDialog();
    }
}
