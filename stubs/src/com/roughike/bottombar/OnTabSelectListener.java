package com.roughike.bottombar;

/**
 * Stand-in for the BottomBar library's tab selection listener.
 */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
