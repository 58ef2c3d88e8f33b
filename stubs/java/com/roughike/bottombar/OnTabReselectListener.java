// Stand-in for roughike BottomBar's com.roughike.bottombar.OnTabReselectListener (com.roughike:bottom-bar
// 2.3.1, not on Maven Central).
package com.roughike.bottombar;

/** Told when the current tab is tapped again. */
public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
