/*
 * Click handler for OptionsFragment. The view first plays the 150 ms press animation of s.a; only
 * when it ends does the runnable open a new LotterySuggestFragment_ through the main activity,
 * titled with the new-message string.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import com.welmelio.nohsadonozda.R;

public class SuggestLotteryClickListener implements View.OnClickListener {

        public final OptionsFragment fragment;

        public SuggestLotteryClickListener(OptionsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View v) {
            s.a(v, new Runnable() {
                @Override
                public void run() {
                    LotterySuggestFragment_ newFragment = new LotterySuggestFragment_();
                    fragment.mainActivity.showFragment(true, newFragment, null, true, 1, fragment.getString(R.string.new_message));
                }
            });
        }
    }
