/*
 * On reselecting a bottom-bar tab, posts a sticky refresh event tagged "lotteryList" and then
 * reruns the same tab selection as a first selection.
 */
package app.main.callbacks;

import com.roughike.bottombar.OnTabReselectListener;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class TabReselectListener implements OnTabReselectListener {
    public final MainActivity activity;


    public TabReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReSelected(int tabId) {
        // The event is sticky, so EventBus keeps it for subscribers that register later, including
        // any view that selectTab brings up after this post.
        EventBus.getDefault().postSticky(new SendRefreshEvent(true, "lotteryList"));
        MainActivity.selectTab(activity, tabId);
    }
}
