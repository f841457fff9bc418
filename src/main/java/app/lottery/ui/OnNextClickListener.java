/*
 * Moves an onboarding pager forward one page per click and, once the current item is 3 or higher,
 * opens RegisterTermsFragment through the owner's main activity instead. The page check and change
 * run inside a Runnable handed to s.a together with the clicked view.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

public class OnNextClickListener implements View.OnClickListener {
    public final OnboardingFragment owner;

    public OnNextClickListener(OnboardingFragment p) {
        this.owner = p;
    }

    public void onClick(final View view) {
        s.a(view, new Runnable() {
            public void run() {
                if (OnNextClickListener.this.owner.viewPager.getCurrentItem() < 3) {
                    OnNextClickListener.this.owner.viewPager.setCurrentItem(OnNextClickListener.this.owner.viewPager.getCurrentItem() + 1);
                } else {
                    OnNextClickListener.this.owner.mainActivity.showFragment(true, new RegisterTermsFragment(), null, true, 2, OnNextClickListener.this.owner.getString(2131755017));
                }
            }
        });
    }
}
