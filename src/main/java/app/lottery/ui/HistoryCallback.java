/*
 * Handles the reply to a conversation-history request started by HistoryFragment. On a successful
 * result it stores the returned conversations in PreferenceHandler and asks the fragment to
 * rebuild its list from there. Whatever the outcome, the fragment's refresh spinner is stopped and
 * its progress dialog dismissed, so the fragment is not left showing a loading state.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class HistoryCallback implements Callback<BaseResponse<List<ConversationDTO>>>  {
    public final HistoryFragment owner;

    public HistoryCallback(HistoryFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(Call<BaseResponse<List<ConversationDTO>>> call, Response<BaseResponse<List
            <ConversationDTO>>> response) {
        owner.refreshLayout.setRefreshing(false);
        try {
            // Non-200 responses skip all handling; only the dismiss at the end runs.
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // This must happen before setupList, because setupList reads the list back
                    // from PreferenceHandler instead of taking it as an argument.
                    PreferenceHandler.setSelectedChat(response.body().getResult());
                    owner.setupList();
                } else {
                    s.b(owner.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            // A null body or any other exception is only logged, and the dialog is still dismissed
            // below.
            e.printStackTrace();
        }
        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<ConversationDTO>>> call, Throwable error) {
        owner.refreshLayout.setRefreshing(false);
        owner.dismissProgressDialog();
    }
}
