/*
 * On a 200 reply with done set, shows a fixed success message. A not-done or non-200 reply shows
 * nothing, and the progress dialog is dismissed after every reply or failure.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Handles the invitation-code registration response for InviteFragmentBase.
 */
public class RegisterCallback implements Callback<BaseResponse<String>> {
    public final InviteFragmentBase owner;

    public RegisterCallback(InviteFragmentBase instance) {
        this.owner = instance;
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        this.owner.dismissProgressDialog();
        this.owner.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        try {
            if (response.code() == 200) {
                BaseResponse<String> body = response.body();
                // Unlike CommentCallback, a not-done reply here shows no server error text.
                if (body.getDone()) {
                    s.b(this.owner.getActivity(), "\u06a9\u062f \u0645\u0639\u0631\u0641 " +
                            "\u0634\u0645\u0627 \u0628\u0627" +
                            " \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a" +
                            " \u0634\u062f");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the dialog also closes when a null body throws.
        this.owner.dismissProgressDialog();
        this.owner.dismissProgressDialog();
    }
}
