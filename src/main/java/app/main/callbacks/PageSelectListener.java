/*
 * Forwards every bottom-bar tab selection, by tab id, to the static MainActivity.selectTab
 * together with the activity this listener was built with.
 */
package app.main.callbacks;

import com.roughike.bottombar.OnTabSelectListener;

import com.welmelio.nohsadonozda.MainActivity;

public class PageSelectListener implements OnTabSelectListener {
    public final MainActivity activity;

    public PageSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tabId) {
        MainActivity.selectTab(activity, tabId);
    }
}
