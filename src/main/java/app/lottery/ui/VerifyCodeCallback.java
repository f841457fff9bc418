package app.lottery.ui;

import android.text.TextUtils;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.VerificationRes;

import m.d_2;
import m.x;

/**
 * Handles the verification-code response for a VerificationFragment. Every path except success
 * hides the progress dialog.
 */
public class VerifyCodeCallback implements d_2<BaseResponse<VerificationRes>> {
    public final VerificationFragment fragment;

    public VerifyCodeCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only hides the progress dialog. No message is shown for a failed call.
     */
    @Override
    public void onFailure(m.b_2<BaseResponse<VerificationRes>> call, Throwable t) {
        this.fragment.dismissProgressDialog();
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<VerificationRes>> call, x<BaseResponse<VerificationRes>> response) {
        try {
            if (response.a() == 200) {
                if (response.b.getDone()) {
                    // The countdown is stopped before login2. This path does not hide the progress
                    // dialog.
                    VerificationFragment.stopCountdown(fragment);

                    // Uses the first person's row id. An empty persons list throws, and the catch
                    // hides the dialog.
                    this.fragment.login2(String.valueOf(response.b.getResult().getUserId()),
                            String.valueOf(response.b.getResult().getPersons().get(0).getRowId()));
                } else {
                    this.fragment.dismissProgressDialog();
                    // s.b is skipped when the error text is null or empty.
                    if (!TextUtils.isEmpty(response.b.getErrorDesc())) {
                        s.b(fragment.getActivity(), response.b.getErrorDesc());
                    }
                }
            } else {
                this.fragment.dismissProgressDialog();
            }
        } catch (Exception ex) {
            this.fragment.dismissProgressDialog();
        }
    }
}
