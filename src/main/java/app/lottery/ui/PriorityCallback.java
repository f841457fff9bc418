package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import m.d_2;
import m.x;

/**
 * Stores the ticket priority list and fills NewTicketFragment's priority spinner from it.
 */
public class PriorityCallback implements d_2<BaseResponse<List<SupportProblemTypeModel>>> {
    public final NewTicketFragment supportFragment;

    public PriorityCallback(NewTicketFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<List<SupportProblemTypeModel>>> call, x<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    PreferenceHandler.setPriority(response.b.getResult());
                    // The spinner is filled from the stored copy, read back through getPriority.
                    this.supportFragment.setupSpinner(PreferenceHandler.getPriority(), "اولویت ", this.supportFragment.prioritySpinner);
                } else if (response.b.getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                    this.supportFragment.mainActivity.logOut();
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Failures leave the spinner unfilled and show no message.
     */
    @Override
    public void onFailure(m.b_2<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {

    }
}
