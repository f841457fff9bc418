/*
 * Copies the fragment's current url to the system clipboard as plain text labelled "link" when the
 * view is clicked. The copy itself happens inside a Runnable handed to s.a together with the
 * clicked view.
 */
package app.lottery.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import b.t.s;

/**
 * Copies shareable site link on click
 */
public class CopyLinkClickListener implements View.OnClickListener {
    public final SiteLinkFragmentBase fragment;

    public CopyLinkClickListener(SiteLinkFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        s.b(fragment.getActivity(), "کپی شد");
        s.a(v, new Runnable() {
            @Override
            public void run() {
                // The url is read when the runnable runs, not when the listener is built, so later
                // changes to fragment.url are picked up.
                ClipboardManager clipboard = (ClipboardManager) fragment.mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("link", fragment.url);
                clipboard.setPrimaryClip(clip);
            }
        });
    }
}
