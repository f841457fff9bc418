package app.lottery.ui;

import android.view.View;

import b.t.s;

import com.karumi.dexter.R;

/**
 * Opens the score screen, passing the navigation as a Runnable to s.a.
 */
public class RewardClickListener implements View.OnClickListener {
    public final DeactivateFragment fragment;

    public RewardClickListener(DeactivateFragment deactivateFragment) {
        this.fragment = deactivateFragment;
    }

    @Override
    public void onClick(View v) {
        s.a(v, new Runnable() {
            @Override
            public void run() {
                RewardClickListener.this.fragment.mainActivity.showFragment(true, new ScoreFragment(), null, true, 1, RewardClickListener.this.fragment.getString(R.string.score));
            }
        });
    }
}
