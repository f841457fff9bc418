package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import l.d.a.c_2;

import m.d_2;
import m.x;

/**
 * Handles the send result for ImageUploadFragment.
 */
public class SendMessageCallback2 implements d_2<BaseResponse<String>> {
    public final ImageUploadFragment owner;

    public SendMessageCallback2(ImageUploadFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<String>> call, Throwable t) {
        this.owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<String>> call, x<BaseResponse<String>> response) {
        try {
            // On done, the form is reset: both inputs are cleared, the preview is set to GONE (8)
            // and the uploaded image id is dropped. A send without a new image then carries none.
            if (response.a() == 200) {
                BaseResponse<String> body = response.b;
                if (body.getDone()) {
                    s.a(this.owner.getFragmentManager(), response.b.getResult(), 6000);
                    c_2.c().b(new SendRefreshEvent(true, "SendedMsg"));
                    this.owner.messageInput.setText("");
                    this.owner.subjectInput.setText("");
                    this.owner.previewFrame.setVisibility(8);
                    this.owner.uploadedImageId = null;
                    this.owner.previewImage.setImageBitmap(null);
                }
            } else {
                // A non-200 shows the body's error text. A 200 without done shows nothing.
                s.b(this.owner.getActivity(), response.b.getErrorDesc());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is dismissed on every response path, including exceptions.
        this.owner.dismissProgressDialog();
    }
}
