package app.lottery.ui;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

/**
 * Pull-to-refresh listener for the refresh layout in SearchResultFragmentBase.
 */
public class LotteryRefreshListener implements RecyclerRefreshLayout.OnRefreshListener {

    public final SearchResultFragmentBase fragment;

    public LotteryRefreshListener(SearchResultFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Only shows the refresh indicator briefly; no data is reloaded here
        this.fragment.refreshLayout.setRefreshing(true);
        // The spinner is cleared 800 ms later on the fragment's handler, whatever the list state.
        this.fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.refreshLayout.setRefreshing(false);
            }
        }, 800L);
    }
}
