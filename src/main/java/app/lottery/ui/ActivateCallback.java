package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * On success triggers a new profile fetch;
 * on a non-200 response shows the error description.
 */
public class ActivateCallback implements Callback<BaseResponse<String>> {
    public final EditProfileFragment fragment;

    public ActivateCallback(EditProfileFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onFailure(
            Call<BaseResponse<String>> c,
            Throwable t
    ) {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(
            Call<BaseResponse<String>> c,
            Response<BaseResponse<String>> response
    ) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // A 200 response that is not done shows its error and fetches nothing.
                    fragment.fetchProfile(true);
                } else {
                    s.b(fragment.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path, including when showing the error throws.
        fragment.dismissProgressDialog();
    }
}
