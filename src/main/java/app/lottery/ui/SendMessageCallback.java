package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import l.d.a.c_2;

import m.b_2;
import m.d_2;
import m.x;

public class SendMessageCallback implements d_2<BaseResponse<String>> {
    public final ReplyFragment fragment;
    public final ConversationDTO conversation;

    public SendMessageCallback(ReplyFragment fragment, ConversationDTO conversation) {
        super();

        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public void onFailure(b_2<BaseResponse<String>> c, Throwable t) {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(
            b_2<BaseResponse<String>> c,
            x<BaseResponse<String>> response
    ) {
        // Non-200 responses show no message; only the dialog is dismissed.
        if (response.a() == 200) {
            try {
                if (response.b.getDone()) {
                    // The input is cleared only when the server reports done, so a rejected
                    // message stays editable.
                    fragment.messageInput.setText("");

                    s.b(fragment.getActivity(), "پیام شما با موفقیت ارسال شد");
                } else {
                    s.b(fragment.getActivity(), response.b.getErrorDesc());
                }
                // Posted for both done and not-done 200 responses; a null room or row id throws
                // here and is caught.
                c_2.c().b(new SendRefreshEvent(conversation.getConversationRoom()
                        .getRowId().intValue(), "historyTicket"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragment.dismissProgressDialog();
    }
}
