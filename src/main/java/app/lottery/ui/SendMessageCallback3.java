package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import m.x;

/**
 * Handles the reply to sending a new message.
 */
public class SendMessageCallback3 implements m.d_2<BaseResponse<Integer>> {
    public final NewTicketFragment fragment;

    public SendMessageCallback3(NewTicketFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<Integer>> call, x<BaseResponse<Integer>> response) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    s.b(fragment.getActivity(), "پیام شما با موفقیت ارسال شد");
                    // Notifies listeners for "SendedMsg" before the form is cleared.
                    l.d.a.c_2.c().b(new SendRefreshEvent(true, "SendedMsg"));
                    NewTicketFragment.resetForm(fragment);
                } else
                    s.b(fragment.getActivity(), response.b.getErrorDesc());
            }
        } catch (Exception e) {
            s.b(fragment.getActivity(), fragment.getString(2131755159));
            e.printStackTrace();
        }
        // The progress dialog is dismissed on every outcome. A non-200 reply shows no message.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<Integer>> call, Throwable t) {
        fragment.dismissProgressDialog();
        s.b(fragment.getActivity(), fragment.getString(2131755159));
    }
}
