/*
 * Retrofit callback for the account deactivation request: a done response logs out locally, starts
 * the main activity and finishes the current one, while a not-done response passes the server's
 * error description to s.b.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.MainActivity_;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeactivateCallback implements Callback<BaseResponse<String>> {

    public final DeactivateFragment owner;

    public DeactivateCallback(DeactivateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        // A null body or a fragment no longer attached (null activity) throws inside this block
        // and is caught, so the progress dialog below is still dismissed.
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    s.b(owner.getActivity(), "اکانت شما غیر فعال شد");
                    PreferenceHandler.logOut();
                    MainActivity_.createIntentBuilder(owner.getActivity()).start();
                    owner.getActivity().finish();
                } else {
                    s.b(owner.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        owner.dismissProgressDialog();
    }
}
