/*
 * Handles the reply to a message sent from ReplyFragment. On a 200 reply it clears the input and
 * toasts success, or toasts the server's error text when the reply is not done. It then posts a
 * SendRefreshEvent for the conversation's room. The progress dialog is dismissed on every outcome.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendReplyCallback implements Callback<BaseResponse<String>> {
    public final ReplyFragment fragment;
    public final ConversationDTO conversation;

    public SendReplyCallback(ReplyFragment fragment, ConversationDTO conversation) {
        super();

        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> c, Throwable t) {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(
            Call<BaseResponse<String>> c,
            Response<BaseResponse<String>> response
    ) {
        if (response.code() == 200) {
            // A missing body, room or rowId throws here and is only printed, so no refresh event
            // is posted, but the dialog still closes below.
            try {
                if (response.body().getDone()) {
                    fragment.messageInput.setText("");

                    s.b(fragment.getActivity(), "پیام شما با موفقیت ارسال شد");
                } else {
                    s.b(fragment.getActivity(), response.body().getErrorDesc());
                }
                // Posted for done and not-done replies alike.
                EventBus.getDefault().post(new SendRefreshEvent(conversation.getConversationRoom()
                        .getRowId().intValue(), "historyTicket"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragment.dismissProgressDialog();
    }
}
