/*
 * Retrofit callback that fills AccountFragment's reward history list. A done reply with rows hides
 * the empty page and sets a RewardHistoryAdapter. An empty or null result shows the empty page,
 * and a not-done reply shows the server's error text. The progress dialog closes after every reply
 * or failure.
 */
package app.lottery.ui;

import b.t.s;

import app.ui.adapter.RewardHistoryAdapter;

import com.welmelio.nohsadonozda.model.BaseResponse;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class LoadListCallback implements Callback<BaseResponse<List<List<String>>>> {
    public final AccountFragment owner;

    public LoadListCallback(AccountFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onFailure(Call<BaseResponse<List<List<String>>>> call, Throwable t) {
        this.owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<List<List<String>>>> call, Response<BaseResponse<List<List<String>>>> response) {
        try {
            if (response.code() == 200) {
                BaseResponse<List<List<String>>> body = response.body();
                if (body.getDone()) {
                    BaseResponse<List<List<String>>> resultBody = response.body();
                    if (resultBody.getResult() != null && response.body().getResult().size() != 0) {
                        // 8 and 0 are View.GONE and View.VISIBLE.
                        this.owner.noDataPage.setVisibility(8);
                        // The first row is skipped
                        List<List<String>> rows = response.body().getResult().subList(1, response.body().getResult().size());
                        RewardHistoryAdapter adapter = new RewardHistoryAdapter(this.owner.getActivity(), rows);
                        this.owner.recyclerView.setAdapter(adapter);
                    } else {
                        this.owner.noDataPage.setVisibility(0);
                    }
                } else {
                    s.b(this.owner.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so it still runs when a null body throws.
        this.owner.dismissProgressDialog();
    }
}
