/*
 * Shows an already registered invite code on the invite screen. When a 200 reply carries a
 * non-empty result, the code is written into the input, the input and the submit button are
 * disabled, and the helper texts change. Any other reply leaves the form editable. The progress
 * dialog closes on every path.
 */
package app.lottery.ui;

import android.text.TextUtils;
import android.view.View;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ReferrerCodeCallback implements Callback<BaseResponse<String>> {
    public final InviteFragmentBase fragment;

    public ReferrerCodeCallback(InviteFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {

        try {
            if (response.code() == 200) {
                if (response.raw().isSuccessful() && !TextUtils.isEmpty(response.body().getResult())) {
                    fragment.codeInput.setText(response.body().getResult());
                    fragment.codeInput.setEnabled(false);
                    fragment.submitButton.setEnabled(false);
                    fragment.thirdText.setVisibility(View.GONE);
                    // INVISIBLE keeps the button's space in the layout, while the third text is
                    // removed with GONE.
                    fragment.submitButton.setVisibility(View.INVISIBLE);
                    fragment.secondText.setText("شما قبلا با کد دعوت زیر ثبت نام کرده اید.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        fragment.dismissProgressDialog();
    }
}
