package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.VPersonRewardsDTO;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's score, opened from the settings card: the coin total of the rewards dashboard, the
 * sum the home card shows.
 */
public class ScoreFragment extends BaseFragment {

    public TextView scoreText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scoreText = view.findViewById(R.id.score_text);
        mainActivity.setBackPressListener(this);
        mainActivity.setSubtitle(getString(R.string.score));
        loadScore();
    }

    /**
     * Only a 200 reply marked done with a non-empty list sets the score, from its first element.
     * Otherwise the layout's text stays.
     */
    public final void loadScore() {
        ServiceHelper.getInstance().vPersonRewardsDashboard().enqueue(new Callback<BaseResponse<List<VPersonRewardsDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VPersonRewardsDTO>>> call, Response<BaseResponse<List<VPersonRewardsDTO>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body().getDone()) {
                    if (response.body().getResult() != null && response.body().getResult().size() != 0) {
                        scoreText.setText(String.valueOf(response.body().getResult().get(0).getRewardsSum()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VPersonRewardsDTO>>> call, Throwable t) {
            }
        });
    }

    /**
     * Back to the settings screen, as from the support form opened beside it.
     */
    @Override
    public void onBackPressed() {
        mainActivity.popBackStack();
        mainActivity.setTitleText("");
        mainActivity.showTitle();
        mainActivity.setBackPressListener(null);
    }
}
