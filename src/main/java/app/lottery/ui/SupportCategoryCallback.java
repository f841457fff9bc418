package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Handles the lottery-category response for AddLotteryFragment. The progress dialog is dismissed
 * whether the call succeeds, is rejected or fails.
 */
public class SupportCategoryCallback implements d_2<BaseResponse<List<SupportProblemTypeModel>>> {
    public final AddLotteryFragment presenter;

    public SupportCategoryCallback(AddLotteryFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(final b_2<BaseResponse<List<SupportProblemTypeModel>>> bRegisterResponseCall, final Throwable error) {
        presenter.dismissProgressDialog();
    }

    @Override
    public void onResponse(final b_2<BaseResponse<List<SupportProblemTypeModel>>> bRegisterResponseCall, final x<BaseResponse<List<SupportProblemTypeModel>>> response) {
        // Only a 200 with done set stores the categories. They are stored before
        // callLoadCategories runs; other responses leave the stored list unchanged.
        if ((response.a() == 200) && response.b.getDone()) {
            PreferenceHandler.setLotteryCategoty(response.b.getResult());
            AddLotteryFragment.callLoadCategories(presenter);
        }
        presenter.dismissProgressDialog();
    }

}
