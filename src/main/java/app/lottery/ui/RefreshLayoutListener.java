/*
 * Pull-to-refresh listener for NotificationsFragment. It shows the spinner and reloads
 * notifications; the load's callback turns the spinner off on success or failure.
 */
package app.lottery.ui;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

public class RefreshLayoutListener implements RecyclerRefreshLayout.OnRefreshListener {
    public final NotificationsFragment owner;

    public RefreshLayoutListener(NotificationsFragment instance) {
        this.owner = instance;
    }

    @Override
    public void onRefresh() {
        this.owner.refreshLayout.setRefreshing(true);
        NotificationsFragment.refresh(this.owner);
    }
}
