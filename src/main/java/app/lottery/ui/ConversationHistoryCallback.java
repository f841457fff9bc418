/*
 * Handles the reply to a chat-history request started from ConversationListFragment. A 200 reply
 * whose body reports done stores its result as the selected chat and opens HistoryFragment_
 * through the fragment's mainActivity. Any other reply, or an exception while reading the reply,
 * is only logged.
 */
package app.lottery.ui;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationHistoryCallback implements Callback<BaseResponse<List<ConversationDTO>>> {
    public final ConversationListFragment fragment;

    public ConversationHistoryCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<ConversationDTO>>> call, Response<BaseResponse<List<ConversationDTO>>> response) {
        try {
            if (response.code() == 200 && response.body().getDone()) {
                PreferenceHandler.setSelectedChat(response.body().getResult());
                fragment.mainActivity.showFragment(true, new HistoryFragment_(), null, true, 2, fragment.getString(R.string.messages));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so an exception from a null body still dismisses the
        // progress dialog.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<List<ConversationDTO>>> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
