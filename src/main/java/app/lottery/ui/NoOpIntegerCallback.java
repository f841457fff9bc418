package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;

import m.d_2;
import m.x;

/**
 * The constructor ignores its fragment. Both success and failure are discarded, so the caller
 * learns nothing of the outcome.
 */
public class NoOpIntegerCallback implements d_2<BaseResponse<Integer>> {
    public NoOpIntegerCallback(LotteryDetailFragment instance) {
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<Integer>> call, Throwable t) {
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<Integer>> call, x<BaseResponse<Integer>> response) {
    }
}
