/*
 * Click handler for DeactivateFragment. After the press animation of s.a ends, it opens a new
 * CreateTicketFragment through the main activity, titled with a string resource read from the
 * fragment.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

public class SupportTicketClickListener implements View.OnClickListener {

    public final DeactivateFragment fragment;

    public SupportTicketClickListener(DeactivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                fragment.mainActivity.showFragment(true, new CreateTicketFragment(), null, true, 1, fragment.getString(2131755023));
            }
        });
    }
}
