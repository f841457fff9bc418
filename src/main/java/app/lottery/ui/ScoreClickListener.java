/*
 * Handles a click on a DeactivateFragment view by handing the clicked view and a deferred step to
 * s.a; when that step runs, it shows a new ScoreFragment through the fragment's mainActivity.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import com.karumi.dexter.R;

/**
 * Opens the score screen, passing the navigation as a Runnable to s.a.
 */
public class ScoreClickListener implements View.OnClickListener {
    public final DeactivateFragment fragment;

    public ScoreClickListener(DeactivateFragment deactivateFragment) {
        this.fragment = deactivateFragment;
    }

    @Override
    public void onClick(View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                // The screen and its title string are created only when the Runnable runs, not at
                // click time, so each run builds a fresh ScoreFragment.
                ScoreClickListener.this.fragment.mainActivity.showFragment(true, new ScoreFragment(), null, true, 1, ScoreClickListener.this.fragment.getString(R.string.score));
            }
        });
    }
}
