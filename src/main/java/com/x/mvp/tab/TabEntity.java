package com.x.mvp.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Holds a tab's title and its two icon resources for the tab layout.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIconRes;
    private int unselectedIconRes;

    public TabEntity(String title, int selectedIconRes, int unselectedIconRes) {
        this.title = title;
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * Returns the icon resource given last (the selected one, as MainPresenter passes them);
     * getTabUnselectedIcon returns the one given first.
     */
    @Override
    public int getTabSelectedIcon() {
        return unselectedIconRes;
    }

    @Override
    public int getTabUnselectedIcon() {
        return selectedIconRes;
    }
}
