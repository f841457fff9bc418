package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;

import m.b_2;
import m.d_2;
import m.x;

public class SubmitCallback implements d_2<BaseResponse<String>> {

    public final LotterySuggestFragment owner;

    public SubmitCallback( LotterySuggestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(b_2<BaseResponse<String>> call, x<BaseResponse<String>> response) {
        try {
            // A response other than 200 shows nothing; only the progress dialog is closed.
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    // The inputs are cleared only when the server reports success, so on an error
                    // the typed text remains.
                    owner.titleInput.setText("");
                    owner.messageInput.setText("");
                    s.a(owner.getFragmentManager(), response.b.getResult(),6 * 1000);
                } else {
                    s.b(owner.getActivity(), response.b.getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even when the try block throws.
        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(b_2<BaseResponse<String>> call, Throwable t) {
        owner.dismissProgressDialog();
    }
}
