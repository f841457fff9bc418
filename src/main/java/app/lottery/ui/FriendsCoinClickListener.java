/*
 * On click, opens a new InvitedFriendsFragment through the fragment's main activity, tagged
 * "FragmentListFriendsCoin".
 */
package app.lottery.ui;

import android.view.View;

/**
 * Opens friends coin list on click
 */

public class FriendsCoinClickListener implements View.OnClickListener {
    public final InvitedUsersFragment fragment;

    public FriendsCoinClickListener(InvitedUsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mainActivity.showFragment(true, new InvitedFriendsFragment(), null, true, 1, "FragmentListFriendsCoin");
    }
}
