/*
 * A click hands a task to s.a along with the clicked view. That task reads the fragment's code
 * input, stores the result of s.a on the child fragment manager as the fragment's progressDialog,
 * and enqueues the invitation-code request with a RegisterCallback.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import app.ui.util.TextHelper;

import com.welmelio.nohsadonozda.webservice.ServiceHelper;

public class InvitationCodeClickListener implements View.OnClickListener {
    public final InviteFragmentBase fragment;

    public InvitationCodeClickListener(InviteFragmentBase fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                // With empty input, no dialog field is set and no request is sent.
                if (!TextHelper.isEmpty(fragment.codeInput)) {
                    InviteFragmentBase fragment = InvitationCodeClickListener.this.fragment;
                    String invitationCode = fragment.codeInput.getText().toString();

                    fragment.progressDialog = s.a(fragment.getChildFragmentManager());

                    ServiceHelper.getInstance().invitationCode(invitationCode).enqueue(new RegisterCallback(fragment));
                }
            }
        });
    }
}
