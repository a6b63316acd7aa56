/* Stand-in for the FlycoTabLayout library: told when the user picks a tab, or taps the current one again. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
