package app.lottery.ui;

import android.view.View;

import b.t.s;

/**
 * Click handler on the options screen that opens MyLotteriesFragment_, with a title from a
 * string resource.
 */
public class MyLotteriesClickListener implements View.OnClickListener {

    public final OptionsFragment fragment;

    public MyLotteriesClickListener(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                fragment.mainActivity.showFragment(true,
                        new MyLotteriesFragment_(), null, true, 1,
                        fragment.getString(2131755013));
            }
        });
    }

}
