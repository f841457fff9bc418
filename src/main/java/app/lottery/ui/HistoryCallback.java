package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;

import java.util.List;

import m.d_2;
import m.x;

/**
 * Stores the reloaded history and rebuilds the owner's list. The refresh spinner and progress
 * dialog are closed whatever the outcome.
 */
public class HistoryCallback implements d_2<BaseResponse<List<ConversationDTO>>>  {
    public final HistoryFragment owner;

    public HistoryCallback(HistoryFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(m.b_2<BaseResponse<List<ConversationDTO>>> call, x<BaseResponse<List
            <ConversationDTO>>> response) {
        // The spinner stops before any parsing, so an exception below cannot leave it running.
        owner.refreshLayout.setRefreshing(false);
        try {
            // A non-200 response changes nothing apart from closing the dialog.
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    PreferenceHandler.setSelectedChat(response.b.getResult());
                    owner.setupList();
                } else {
                    s.b(owner.getActivity(), response.b.getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<List<ConversationDTO>>> call, Throwable error) {
        owner.refreshLayout.setRefreshing(false);
        owner.dismissProgressDialog();
    }
}
