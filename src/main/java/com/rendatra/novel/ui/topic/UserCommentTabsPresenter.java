/*
 * Supplies the tab bar for the user comment screen: getTabs wraps each of the three fixed titles,
 * in array order, in a TabEntity with both icon arguments zero, and getTitles returns those
 * titles.
 */
package com.rendatra.novel.ui.topic;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.BookApi;

import java.util.ArrayList;

public class UserCommentTabsPresenter extends BasePresenter<UserCommentActivity> {
    /**
     * getTitles returns this array itself rather than a copy, so changes a caller makes to it
     * affect later tabs.
     */
    private String[] titles = {"我的评论","我的回复","话题讨论"};
    BookApi api;

    public UserCommentTabsPresenter(BookApi api) {
        this.api = api;
    }

    public ArrayList<CustomTabEntity> getTabs() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        return tabEntities;
    }

    public String[] getTitles() {
        return titles;
    }
}
