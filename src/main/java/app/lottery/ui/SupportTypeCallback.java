package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import m.d_2;
import m.x;

/**
 * Loads the problem types and fills NewTicketFragment's room type spinner.
 */
public class SupportTypeCallback implements d_2<BaseResponse<List<SupportProblemTypeModel>>> {

    public final NewTicketFragment owner;

    public SupportTypeCallback(NewTicketFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(m.b_2<BaseResponse<List<SupportProblemTypeModel>>> call, x<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    // The list is stored first and then read back, so the spinner shows what
                    // PreferenceHandler now holds.
                    PreferenceHandler.setTypeProblem(response.b.getResult());

                    owner.setupSpinner(PreferenceHandler.getTypeProblem(),"نوع پیام",owner.roomTypeSpinner);
                } else {
                    // Compares the enum's name with USER_EXPIRED's value string. A null error code
                    // throws and is only logged.
                    if (response.b.getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                        owner.mainActivity.handleUserExpired();
                    } else {
                        s.b(owner.getActivity(), response.b.getErrorDesc());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A network failure leaves the spinner as it was and shows no message.
     */
    @Override
    public void onFailure(m.b_2<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable error) {

    }
}
