/*
 * Fills the similar-lotteries list of LotteryDetailFragment from a list response. Only an HTTP 200
 * reply whose result is non-null and non-empty makes similarList visible and gives it a vertical
 * LinearLayoutManager and a LotteryCardAdapter. Any other reply, or a failure, leaves the list
 * unchanged. Tapping a card loads that lottery's detail by its row id through
 * LotteryDetailFragment.loadLotteryDetail.
 */
package app.lottery.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.LotteryCardAdapter;
import app.ui.adapter.OnItemPositionClickListener;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class LotteryListCallback implements Callback<BaseResponse<List<LotteryDTO>>> {

    public final LotteryDetailFragment fragment;

    public LotteryListCallback(LotteryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call,
                           Response<BaseResponse<List<LotteryDTO>>> response) {
        // Any exception while building the list, for example from a null body or a similarList
        // that is already null, is printed and swallowed instead of propagating out of the
        // callback.
        try {
            if (response.code() == 200 &&
                    response.body().getResult() != null &&
                    response.body().getResult().size() != 0) {
                this.fragment.similarList.setVisibility(View.VISIBLE);
                this.fragment.similarList.setLayoutManager(
                        new LinearLayoutManager(this.fragment.getActivity()));
                LotteryCardAdapter adapter = new LotteryCardAdapter(
                        this.fragment.getActivity(), response.body().getResult());
                adapter.clickListener = new OnItemPositionClickListener() {
                    @Override
                    public void onItemPositionClick(Object object, int position) {
                        LotteryDTO item = (LotteryDTO) object;
                        // A null item passed to the click listener is ignored instead of loading a
                        // detail.
                        if (item != null) {
                            LotteryDetailFragment.loadLotteryDetail(fragment, item.getRowId());
                        }
                    }
                };
                this.fragment.similarList.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
    }
}
