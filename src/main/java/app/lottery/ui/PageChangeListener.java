/*
 * Rebuilds the tab views of a LotteryTabsFragment each time the ViewPager settles on a new page.
 */
package app.lottery.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Updates the tabs when the selected page changes
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final LotteryTabsFragment fragment;

    public PageChangeListener(LotteryTabsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll progress is ignored, so the tabs only change once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected index is passed on unchanged to updateTabs.
        fragment.updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
