/*
 * Drives OnboardingFragment's pager. onPageSelected sets titleView from the page index, and
 * onPageScrollStateChanged stores every scroll state in currentPage for onPageScrolled to read.
 */
package app.lottery.ui;

import androidx.viewpager.widget.ViewPager;

import com.welmelio.nohsadonozda.R;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final OnboardingFragment fragment;

    public TabPageChangeListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                                  int positionOffsetPixels) {
        // currentPage holds the last scroll state, not a page index. A value of 1 while
        // page 3 is current jumps back to page 0 and opens terms.
        if (position == 3 && this.fragment.viewPager.getCurrentItem() == 3 &&
                this.fragment.currentPage == 1) {
            // Moving to page 0 before opening the terms screen leaves the pager at its start on
            // return.
            this.fragment.viewPager.setCurrentItem(0);
            this.fragment.mainActivity.showFragment(true, new RegisterTermsFragment(), null,
                    true, 2, this.fragment.getString(R.string.term_title));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 to 2 share one title, page 3 shows the discount title, and any other index
        // leaves the title unchanged.
        switch (position) {
            case 0:
            case 1:
            case 2:
                fragment.titleView.setText(fragment.getString(R.string.title_option_input));
                break;
            case 3:
                fragment.titleView.setText(fragment.getString(R.string.title_discount));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ViewPager reports 1 while the user drags, so currentPage equals 1 exactly during a drag.
        fragment.currentPage = state;
    }
}
