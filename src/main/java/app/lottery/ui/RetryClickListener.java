package app.lottery.ui;

import android.view.View;

import b.t.s;

/**
 * Click handler on the options screen that opens InvitationListFragment, with a title from a
 * string resource.
 */
public class RetryClickListener implements View.OnClickListener {

    public final OptionsFragment fragment;

    public RetryClickListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                fragment.mainActivity.showFragment(true,
                        new InvitationListFragment(), null, true, 1,
                        fragment.getString(2131755013));
            }
        });
    }

}
