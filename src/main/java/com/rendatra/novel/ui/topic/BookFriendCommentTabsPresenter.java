/*
 * Supplies the tab bar for the book-friend comment screen: getTabs wraps each of the three fixed
 * titles, in array order, in a TabEntity whose two icon arguments are zero, and getTitles returns
 * the same titles.
 */
package com.rendatra.novel.ui.topic;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.BookApi;

import java.util.ArrayList;

public class BookFriendCommentTabsPresenter extends BasePresenter<BookFriendCommentActivity> {
    /**
     * getTitles returns this array itself rather than a copy, so a caller that changes an entry
     * also changes later tabs.
     */
    private String[] titles = {"最新评论","热门评论","影响排行"};
    BookApi api;

    public BookFriendCommentTabsPresenter(BookApi api) {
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
