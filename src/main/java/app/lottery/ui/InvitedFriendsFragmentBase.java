/*
 * Base fragment holding a list view. On a back press it pops the activity's back stack, sets the
 * title to a fixed string, shows the title and removes the activity's back-press listener.
 */
package app.lottery.ui;

import android.widget.ListView;

import com.welmelio.nohsadonozda.MainActivity;

public class InvitedFriendsFragmentBase extends BaseFragment {

    public ListView listView;

    @Override
    public void onBackPress() {
        this.mainActivity.popBackStack();
        this.mainActivity.setTitleText("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        this.mainActivity.showTitle();
        this.mainActivity.setBackPressListener((MainActivity.BackPressListener) null);
    }
}
