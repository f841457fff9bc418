/*
 * Handles the reply to a request that resends the activation code for VerificationFragment. On
 * HTTP 200 with the done flag set, it passes a fixed Persian notice to s.b, then clears the five
 * code digit fields and focuses the first one. If done is false, it passes the server's error
 * description to s.b instead. Any other status code shows nothing.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class ActivationCodeCallback implements Callback<BaseResponse<String>> {
    public final VerificationFragment fragment;

    public ActivationCodeCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    s.b(fragment.getActivity(), "کد فعال سازی مجددا برای شما ارسال شد");

                    // The null check on the first field stands for all five: when codeDigit1 is
                    // null, no field is cleared or focused.
                    if (fragment.codeDigit1 != null) {
                        //clear old texts
                        fragment.codeDigit1.setText("");
                        fragment.codeDigit2.setText("");
                        fragment.codeDigit3.setText("");
                        fragment.codeDigit4.setText("");
                        fragment.codeDigit5.setText("");
                        fragment.codeDigit1.requestFocus();
                    }
                } else {
                    //show error
                    s.b(fragment.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the dialog is dismissed even when reading the body
        // throws, for example on a null body. onFailure dismisses it too.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
