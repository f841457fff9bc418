/*
 * Loads ticket priority options for NewTicketFragment. When the body reports done, the list is
 * stored in PreferenceHandler and prioritySpinner is filled through the fragment's setupSpinner
 * with a placeholder label. When done is false and the error code's name matches USER_EXPIRED's
 * value, the host activity logs out. Failures and non-200 codes are ignored.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class PriorityCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {
    public final NewTicketFragment supportFragment;

    public PriorityCallback(NewTicketFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    PreferenceHandler.setPriority(response.body().getResult());
                    // The spinner is filled from the list that PreferenceHandler.getPriority
                    // returns after storing, not straight from the response.
                    this.supportFragment.setupSpinner(PreferenceHandler.getPriority(), "اولویت ", this.supportFragment.prioritySpinner);
                } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                    this.supportFragment.mainActivity.logOut();
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {

    }
}
