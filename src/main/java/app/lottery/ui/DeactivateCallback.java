package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.MainActivity_;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import m.b_2;
import m.d_2;
import m.x;

public class DeactivateCallback implements d_2<BaseResponse<String>> {

    public final DeactivateFragment owner;

    public DeactivateCallback(DeactivateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(b_2<BaseResponse<String>> call, x<BaseResponse<String>> response) {
        try {
            // A response other than 200 shows nothing; only the progress dialog is closed.
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    s.b(owner.getActivity(), "اکانت شما غیر فعال شد");
                    // The steps run in order: log out, start MainActivity_, then finish this
                    // activity so Back cannot return to it.
                    PreferenceHandler.logOut();
                    MainActivity_.createIntentBuilder(owner.getActivity()).a();
                    owner.getActivity().finish();
                } else {
                    s.b(owner.getActivity(), response.b.getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This also runs after finish has been requested.
        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(b_2<BaseResponse<String>> call, Throwable t) {
        owner.dismissProgressDialog();
    }
}
