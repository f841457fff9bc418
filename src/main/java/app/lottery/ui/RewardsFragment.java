/*
 * Shows the user's reward totals and reloads them from the server each time the fragment becomes
 * visible. setUserVisibleHint posts a reload 400 ms later through the handler, the static
 * refreshRewards forwards to loadRewards, and loadRewards fills the labels from the first
 * dashboard entry when the call succeeds.
 */
package app.lottery.ui;

import android.os.Handler;

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.VPersonRewardsDTO;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsFragment extends BaseFragment {

    public PersianTextView rewardsText;
    public PersianTextView pointsText;
    public CardView rewardsCard;
    public PersianTextView countText;
    public Handler handler = new Handler();

    public static void refreshRewards(RewardsFragment fragment) {
        fragment.loadRewards();
    }

    /**
     * A failure, a non-200 code, a response not marked done or an empty list leaves the labels as
     * they were.
     */
    public final void loadRewards() {
        ServiceHelper.getInstance().vPersonRewardsDashboard().enqueue(new Callback<BaseResponse<List<VPersonRewardsDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VPersonRewardsDTO>>> call, Response<BaseResponse<List<VPersonRewardsDTO>>> response) {
                // The HTTP code is checked first, so body() is read only on 200, where Retrofit
                // supplies a body.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body().getDone()) {
                    // Only the first entry is read: its rewards sum goes to both the rewards and
                    // points labels, and the count label is set to "0".
                    if (response.body().getResult() != null && response.body().getResult().size() != 0) {
                        countText.setText("0");
                        rewardsText.setText(String.valueOf(response.body().getResult().get(0).getRewardsSum()));
                        pointsText.setText(String.valueOf(response.body().getResult().get(0).getRewardsSum()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VPersonRewardsDTO>>> call, Throwable t) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden does not cancel a reload that was already posted.
        if (isVisibleToUser) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshRewards(RewardsFragment.this);
                }
            }, 400);
        }
    }
}
