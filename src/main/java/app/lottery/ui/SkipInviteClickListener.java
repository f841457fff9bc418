/*
 * Click handler holding an InviteFragmentBase. Each click shows a progress dialog and stores it in
 * the fragment's progressDialog field, and only then calls loadLottery.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

/*
 * shows a progress dialog and loads the lottery
 */
public class SkipInviteClickListener implements View.OnClickListener {
    public final InviteFragmentBase fragment;

    public SkipInviteClickListener(InviteFragmentBase fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        InviteFragmentBase fragment = this.fragment;

        fragment.progressDialog = s.a(fragment.getFragmentManager());

        this.fragment.loadLottery();
    }
}
