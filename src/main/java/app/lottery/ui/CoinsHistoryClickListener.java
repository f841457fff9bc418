/*
 * Click handler that passes the clicked view and a Runnable to s.a. When the Runnable runs, it
 * asks the host's main activity to show a new RewardDetailFragment titled with one of the host's
 * string resources.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

public class CoinsHistoryClickListener implements View.OnClickListener {
    public final RewardsFragment host;

    public CoinsHistoryClickListener(RewardsFragment rewardsHost) {
        host = rewardsHost;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                host.mainActivity.showFragment(true,

                        new RewardDetailFragment(),
                        null,
                        true,
                        1,
                        host.getString(2131755024));

            }
        });
    }
}
