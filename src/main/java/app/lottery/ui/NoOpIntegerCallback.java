/*
 * Retrofit callback for integer replies that ignores both outcomes. It keeps no reference to the
 * fragment, so the result never reaches the screen.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class NoOpIntegerCallback implements Callback<BaseResponse<Integer>> {
    public NoOpIntegerCallback(LotteryDetailFragment instance) {
    }

    @Override
    public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
    }
}
