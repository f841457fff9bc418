package app.lottery.ui;

import android.widget.Button;
import android.widget.ListView;

/**
 * User account page with the list of invited friends
 */
public class InvitedUsersFragment extends BaseFragment {

    @Override
    public void updateToolbar() {
        // Pops the back stack first, then resets the title and clears any back-press listener.
        mainActivity.popBackStack();
        mainActivity.setTitleText("حساب کاربری");
        mainActivity.showTitle();
        mainActivity.setBackPressListener(null);
    }

    public Button inviteButton;
    public ListView friendsList;
}
