/*
 * Handles the verification-code response. When the body reports done, the countdown stops and
 * login runs with the user id and the first person's row id. A body that does not report done
 * dismisses the dialog and shows any non-empty error description. A non-200 code, a network
 * failure or any error during handling also dismisses the dialog.
 */
package app.lottery.ui;

import android.text.TextUtils;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.VerificationRes;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class VerifyCodeCallback implements Callback<BaseResponse<VerificationRes>> {
    public final VerificationFragment fragment;

    public VerifyCodeCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<VerificationRes>> call, Throwable t) {
        this.fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<VerificationRes>> call, Response<BaseResponse<VerificationRes>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    // The countdown is stopped before login. This path does not hide the progress
                    // dialog.
                    VerificationFragment.stopCountdown(fragment);

                    // An empty persons list throws here after the countdown has stopped. The catch
                    // below then dismisses the dialog without logging in.
                    this.fragment.login(String.valueOf(response.body().getResult().getUserId()),
                            String.valueOf(response.body().getResult().getPersons().get(0).getRowId()));
                } else {
                    this.fragment.dismissProgressDialog();
                    if (!TextUtils.isEmpty(response.body().getErrorDesc())) {
                        s.b(fragment.getActivity(), response.body().getErrorDesc());
                    }
                }
            } else {
                this.fragment.dismissProgressDialog();
            }
        } catch (Exception ex) {
            // Any error in handling, such as a null body, ends with the dialog dismissed and no
            // message shown.
            this.fragment.dismissProgressDialog();
        }
    }
}
