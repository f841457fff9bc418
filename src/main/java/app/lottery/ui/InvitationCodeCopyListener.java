/*
 * Click handler that copies the invitation code of the fragment's personOrganization to the system
 * clipboard as plain text, inside a task handed to s.a with the clicked view.
 */
package app.lottery.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import b.t.s;

public class InvitationCodeCopyListener implements View.OnClickListener {
    public final InviteFriendsFragment fragment;

    public InvitationCodeCopyListener(final InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                try {
                    ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("کد دعوت", fragment.personOrganization.getInvitationCode());
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                s.b(fragment.getActivity(), "کد دعوت کپی شد");
            }
        });
    }
}
