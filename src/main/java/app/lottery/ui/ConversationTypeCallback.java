package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;

import java.util.List;

import m.d_2;
import m.x;

/**
 * Stores the conversation types and picks the first one as the new ticket's default category.
 */
public class ConversationTypeCallback implements d_2<BaseResponse<List<SupportProblemTypeModel>>> {
    public final NewTicketFragment supportFragment;

    public ConversationTypeCallback(NewTicketFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<List<SupportProblemTypeModel>>> call, x<BaseResponse<List<SupportProblemTypeModel>>> response) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    // The list is stored before get(0) runs. An empty list is still saved, then
                    // throws into the catch, and no category is set.
                    PreferenceHandler.setConversationType(response.b.getResult());
                    ComboValDTO comboValDTO = new ComboValDTO();
                    // The category holds only the first type's row id.
                    comboValDTO.setRowId(response.b.getResult().get(0).getRowId());
                    supportFragment.ticket.setCategory(comboValDTO);
                } else if (response.b.getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                    this.supportFragment.mainActivity.logOut();
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Failures are ignored, so the category keeps its previous value.
     */
    @Override
    public void onFailure(m.b_2<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {

    }
}
