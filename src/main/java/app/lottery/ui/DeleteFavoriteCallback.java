/*
 * Handles the server's reply to removing a lottery from the favourites list. A 200 reply with the
 * done flag set removes the item from the fragment's adapter a moment later and shows the no-data
 * page once the list is empty. The progress dialog that FavouritesFragment.deleteFavorite2 opened
 * before sending is dismissed after any reply and on failure.
 */
package app.lottery.ui;

import android.view.View;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteFavoriteCallback implements Callback<BaseResponse<String>> {

    public final FavouritesFragment fragment;
    public final int position;
    public final LotteryDTO dto;

    public DeleteFavoriteCallback(FavouritesFragment fragment, int position, LotteryDTO dto) {
        this.fragment = fragment;
        this.position = position;
        this.dto = dto;
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // The removal is posted on the fragment's handler 100 ms later, so it runs
                    // after this callback has returned. The adapter is then notified for the
                    // position captured when the menu was tapped.
                    fragment.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragment.adapter.lotteries.remove(dto);
                            fragment.adapter.notifyItemRemoved(position);

                            if (fragment.adapter.getItemCount() == 0) {
                                fragment.noDataPage.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
