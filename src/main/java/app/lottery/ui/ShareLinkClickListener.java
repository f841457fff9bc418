/*
 * Shares the fragment's url as text through AppUtils.shareText, from inside a Runnable handed to
 * s.a together with the clicked view.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import app.ui.util.AppUtils;

/**
 * Shares shareableLink
 */

public class ShareLinkClickListener implements View.OnClickListener {
    public final SiteLinkFragmentBase fragment;

    public ShareLinkClickListener(SiteLinkFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                // The url is read when the runnable runs, so the value current at that moment is
                // shared.
                AppUtils.shareText(fragment.getActivity(), fragment.url);
            }
        });
    }
}
