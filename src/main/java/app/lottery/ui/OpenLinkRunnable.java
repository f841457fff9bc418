/*
 * Opens a SiteLinkFragment through the main activity, titled with the siteLink string, for the
 * fragment's current lottery.
 */
package app.lottery.ui;

import android.os.Bundle;

import com.welmelio.nohsadonozda.R;

/**
 * Open shareable link page regarding a lottery
 */

public class OpenLinkRunnable implements Runnable {
    public final LotteryDetailFragment fragment;

    public OpenLinkRunnable(LotteryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Bundle args = new Bundle();
        // The "url" argument carries the lottery's row id as a decimal string, for example 42
        // becomes "42", not a full address.
        args.putString("url", String.valueOf(fragment.lottery.getRowId()));
        fragment.mainActivity.showFragment(true, new SiteLinkFragment(), args, true, 1, fragment.getString(R.string.siteLink));
    }
}
