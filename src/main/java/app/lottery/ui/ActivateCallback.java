package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;

import m.b_2;
import m.d_2;
import m.x;

/*
 * On success triggers a new profile fetch;
 * on a non-200 response shows the error description.
 */
public class ActivateCallback implements d_2<BaseResponse<String>> {
    public final ProfileFragment3 fragment;

    public ActivateCallback(ProfileFragment3 fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onFailure(
            b_2<BaseResponse<String>> c,
            Throwable t
    ) {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(
            b_2<BaseResponse<String>> c,
            x<BaseResponse<String>> response
    ) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    // A 200 response that is not done shows nothing and fetches nothing.
                    ProfileFragment3.triggerProfileFetch(fragment, true);
                }
            } else {
                s.b(fragment.getActivity(), response.b.getErrorDesc());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path, including when showing the error throws.
        fragment.dismissProgressDialog();
    }
}
