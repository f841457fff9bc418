package app.lottery.ui;

import android.view.View;

import b.t.s;

/**
 * Click handler on the profile screen that opens InvitedUsersFragment_, with a title from a
 * string resource.
 */
public class ActionClickListener implements View.OnClickListener {

    public final InviteFriendsFragment fragment;

    public ActionClickListener(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                fragment.mainActivity.showFragment(true,
                        new InvitedUsersFragment_(), null, true, 1,
                        fragment.getString(2131755211));
            }
        });
    }
}
