/*
 * Supplies NoticeActivity with its tab data: a fixed pair of titles, returned as is by getTitles
 * and wrapped as TabEntity objects by getTabEntities.
 */
package com.rendatra.novel.ui.notice;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.BookApi;

import java.util.ArrayList;

public class NoticeActivityPresenter extends BasePresenter<NoticeActivity> {
    BookApi service;

    public NoticeActivityPresenter(BookApi bookApi) {
        service = bookApi;
    }

    private String[] tabTitles = {"通知", "互动"};

    /**
     * Builds a new list on each call. Each entry gets its title and 0 for the other two
     * constructor arguments, in array order.
     */
    public ArrayList<CustomTabEntity> getTabEntities() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        return tabEntities;
    }

    public String[] getTitles() {
        // Returns the field itself, so writing into the array changes what later calls return.
        return tabTitles;
    }

}
