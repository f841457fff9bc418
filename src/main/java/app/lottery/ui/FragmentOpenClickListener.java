package app.lottery.ui;

import android.view.View;

import b.t.s;

/*
 * shows a progress dialog and loads the lottery
 */
public class FragmentOpenClickListener implements View.OnClickListener {
    public final LotteryFragment fragment;

    public FragmentOpenClickListener(LotteryFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LotteryFragment fragment = this.fragment;

        // The dialog is stored on the fragment before loading starts, so it is already set when
        // loadLottery runs.
        fragment.progressDialog = s.a(fragment.getFragmentManager());

        this.fragment.loadLottery();
    }
}
