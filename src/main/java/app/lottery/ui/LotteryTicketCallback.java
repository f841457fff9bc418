/*
 * Handles the reply to a string-result send request made from ImageUploadFragment. Only a 200
 * reply whose body is done counts as success. On success the fragment manager, the result text and
 * 6000 go to s.a, a SendRefreshEvent with true and "SendedMsg" is posted on the default EventBus,
 * and the message, subject and image preview are cleared. Every path, failure included, ends by
 * dismissing the owner's progress dialog.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class LotteryTicketCallback implements Callback<BaseResponse<String>> {
    public final ImageUploadFragment owner;

    public LotteryTicketCallback(ImageUploadFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        this.owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        // Any exception, such as a missing body, is printed and swallowed so that the dialog
        // dismissal below still runs.
        try {
            if (response.code() == 200) {
                BaseResponse<String> body = response.body();
                if (body.getDone()) {
                    s.a(this.owner.getFragmentManager(), response.body().getResult(), 6000);
                    EventBus.getDefault().post(new SendRefreshEvent(true, "SendedMsg"));
                    this.owner.messageInput.setText("");
                    this.owner.subjectInput.setText("");
                    // 8 is View.GONE, so the preview frame stops taking layout space.
                    this.owner.previewFrame.setVisibility(8);
                    this.owner.uploadedImageId = null;
                    this.owner.previewImage.setImageBitmap(null);
                } else {
                    // A 200 without done shows the body's error text; a non-200 has no body.
                    s.b(this.owner.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.owner.dismissProgressDialog();
    }
}
