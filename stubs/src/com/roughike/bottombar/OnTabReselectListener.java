package com.roughike.bottombar;

/**
 * Stand-in for the BottomBar library's listener for a tap on the tab already selected.
 */
public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
