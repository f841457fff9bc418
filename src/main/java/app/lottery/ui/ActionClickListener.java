package app.lottery.ui;

import android.view.View;

import b.t.s;

/**
 * Click handler on the profile screen that opens InvitedFriendsFragment2, with a title from a
 * string resource.
 */
public class ActionClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ActionClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                fragment.mainActivity.showFragment(true,
                        new InvitedFriendsFragment2(), null, true, 1,
                        fragment.getString(2131755211));
            }
        });
    }
}
