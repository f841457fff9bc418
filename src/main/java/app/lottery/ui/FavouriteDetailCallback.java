/*
 * Handles the server's reply to a favourite-detail request. On success it stores the first
 * returned lottery as the selected reward and opens the reward detail screen. It dismisses the
 * fragment's progress dialog whether the call succeeds or fails.
 */
package app.lottery.ui;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteDetailCallback implements Callback<BaseResponse<List<LotteryDTO>>> {
    public final FavouritesFragment view;

    public FavouriteDetailCallback(FavouritesFragment view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
        try {
            if (response.code() == 200 && response.body().getDone()) {
                // Only the first element is used; an empty list throws, and the catch below skips
                // navigation.
                PreferenceHandler.setSelectedReward(response.body().getResult().get(0));
                view.mainActivity.showFragment(true, new LotteryDetailFragment_(), null, true, 1, view.getString(R.string.reward));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the dialog also closes when the body is not done or parsing
        // throws.
        view.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
        // A network failure only closes the dialog, with no message shown.
        view.dismissProgressDialog();
    }
}
