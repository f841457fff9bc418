/*
 * Handles the reply to a new-ticket send from NewTicketFragment. A done 200 reply passes a fixed
 * confirmation text to s.b, posts a SendRefreshEvent with true and "SendedMsg", and resets the
 * form. A not-done reply passes the server's error text to s.b. An exception or a failed call
 * passes one string resource to s.b. The progress dialog is dismissed on every path.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;

public class NewTicketCallback implements Callback<BaseResponse<Integer>> {
    public final NewTicketFragment fragment;

    public NewTicketCallback(NewTicketFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
        try {
            // A non-200 reply sends no text to s.b and only dismisses the dialog.
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    s.b(fragment.getActivity(), "پیام شما با موفقیت ارسال شد");
                    EventBus.getDefault().post(new SendRefreshEvent(true, "SendedMsg"));
                    NewTicketFragment.resetForm(fragment);
                } else
                    s.b(fragment.getActivity(), response.body().getErrorDesc());
            }
        } catch (Exception e) {
            s.b(fragment.getActivity(), fragment.getString(2131755159));
            e.printStackTrace();
        }
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {
        fragment.dismissProgressDialog();
        s.b(fragment.getActivity(), fragment.getString(2131755159));
    }
}
