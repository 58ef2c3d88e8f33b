// Stand-in for roughike BottomBar's com.roughike.bottombar.OnTabSelectListener (com.roughike:bottom-bar
// 2.3.1, not on Maven Central).
package com.roughike.bottombar;

/** Told when a tab other than the current one is selected. */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
