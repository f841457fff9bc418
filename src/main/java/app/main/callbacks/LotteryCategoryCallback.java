/*
 * Passes lottery categories from a successful reply to PreferenceHandler.setLotteryCategoty;
 * failures are ignored and the activity argument is not kept.
 */
package app.main.callbacks;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryCategoryCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {

    public LotteryCategoryCallback(MainActivity activity) {}

    @Override
    public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        // No try/catch surrounds this, so any exception from getDone, getResult or the setter
        // propagates out of onResponse; checking the code first keeps a non-200 reply's null body
        // from being read.
        if (response.code() == 200 && response.body().getDone()) {
            PreferenceHandler.setLotteryCategoty(response.body().getResult());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {}
}
