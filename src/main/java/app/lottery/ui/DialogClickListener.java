/*
 * Click handler that passes the clicked view and a task to s.a; the task has the fragment's main
 * activity show a new FavouritesFragment_ along with the result_lottery_title string.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import com.welmelio.nohsadonozda.R;

public class DialogClickListener implements View.OnClickListener {
    public final OptionsFragment fragment;

    public DialogClickListener(final OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                fragment.mainActivity.showFragment(true, new FavouritesFragment_(), null, true,1 , fragment.getString(R.string.result_lottery_title));
            }
        });
    }
}
