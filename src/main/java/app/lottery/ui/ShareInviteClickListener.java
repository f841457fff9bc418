/*
 * Click handler that builds a Persian invitation message containing a download link and the user's
 * invitation code and hands it to AppUtils.shareText for the current activity.
 */
package app.lottery.ui;

import android.text.TextUtils;
import android.view.View;

import b.t.s;

import app.ui.util.AppUtils;

public class ShareInviteClickListener implements View.OnClickListener {

    public final InviteFriendsFragment fragment;

    public ShareInviteClickListener(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                String link;
                // The direct link from versionData is used when present and non-empty; otherwise a
                // fixed fallback address is used.
                if (fragment.versionData != null && !TextUtils.isEmpty(fragment.versionData.getDirectLink())) {
                    link = fragment.versionData.getDirectLink();
                } else {
                    link = "https://lottery-app.example/dl";
                }

                String message;
                // If building the text throws, for example when personOrganization is null, the
                // message becomes null and is still passed to shareText.
                try {
                    message = "سلام \n\n" +
                            " با دانلود اپلیکیشن ۷۷۷ از لینک زیر در قرعه کشی های مختلف به رایگان شرکت کنید:" +
                            "\n" + link +
                            "\n\nضمنا با وارد کردن این کد دعوت ۱۰۰ سکه معرفی دریافت کنید:" +
                            "\n" + fragment.personOrganization.getInvitationCode();
                } catch (Exception e) {
                    e.printStackTrace();
                    message = null;
                }

                AppUtils.shareText(fragment.getActivity(), message);
            }
        });
    }
}
