/* Stand-in for the FlycoTabLayout library: one tab's title and icons (0 for no icon). */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
