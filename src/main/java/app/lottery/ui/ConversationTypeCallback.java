/*
 * Handles the server's list of conversation types for a new support ticket. When the body reports
 * done, the list is stored in PreferenceHandler and the ticket's category gets a ComboValDTO
 * carrying the first entry's row id. When done is false and the error code's name equals
 * USER_EXPIRED's value, the host activity logs out. Failures and non-200 codes change nothing.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ConversationTypeCallback implements Callback<BaseResponse<List<SupportProblemTypeModel>>> {
    public final NewTicketFragment supportFragment;

    public ConversationTypeCallback(NewTicketFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    PreferenceHandler.setConversationType(response.body().getResult());
                    ComboValDTO comboValDTO = new ComboValDTO();
                    // An empty result list throws here, after the list has already been stored.
                    // The catch then leaves the ticket's category as it was.
                    comboValDTO.setRowId(response.body().getResult().get(0).getRowId());
                    supportFragment.ticket.setCategory(comboValDTO);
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
