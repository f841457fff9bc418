/*
 * Handles the response listing support problem types for NewTicketFragment. On success, the list
 * is saved in PreferenceHandler and read back to fill the fragment's roomTypeSpinner. If the
 * result is not done and the error code's name equals ErrorCode.USER_EXPIRED's value, the user is
 * logged out. Any other error shows the server's error description.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class SupportTypeCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {

    public final NewTicketFragment owner;

    public SupportTypeCallback(NewTicketFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            // Non-200 statuses leave the spinner unfilled without any message.
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    PreferenceHandler.setTypeProblem(response.body().getResult());

                    // The spinner is filled from the stored copy in PreferenceHandler, not from
                    // the response object, so it shows exactly what was saved.
                    owner.setupSpinner(PreferenceHandler.getTypeProblem(),"نوع پیام",owner.roomTypeSpinner);
                } else {
                    // This compares the returned error code's enum name against the string value
                    // of USER_EXPIRED, not the two enum constants themselves.
                    if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                        owner.mainActivity.logOut();
                    } else {
                        s.b(owner.getActivity(), response.body().getErrorDesc());
                    }
                }
            }
        } catch (Exception e) {
            // A null body or error code, or any other exception, is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable error) {

    }
}
