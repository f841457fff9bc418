package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the lottery-category response for AdvancedSearchFragment. The progress dialog is dismissed
 * whether the call succeeds, is rejected or fails.
 */
public class SupportCategoryCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {
    public final AdvancedSearchFragment presenter;

    public SupportCategoryCallback(AdvancedSearchFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(final Call<BaseResponse<List<SupportProblemTypeModel>>> bRegisterResponseCall, final Throwable error) {
        presenter.dismissProgressDialog();
    }

    @Override
    public void onResponse(final Call<BaseResponse<List<SupportProblemTypeModel>>> bRegisterResponseCall, final Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        // Only a 200 with done set stores the categories. They are stored before
        // loadCategories runs; other responses leave the stored list unchanged.
        if ((response.code() == 200) && response.body().getDone()) {
            PreferenceHandler.setLotteryCategoty(response.body().getResult());
            presenter.loadCategories();
        }
        presenter.dismissProgressDialog();
    }

}
