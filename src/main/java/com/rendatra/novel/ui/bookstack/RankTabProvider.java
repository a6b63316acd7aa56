/*
 * Turns the fixed titles array into tab entries for a tab layout, one TabEntity per title in array
 * order, each built with 0 for both remaining constructor arguments; the BookApi passed to the
 * constructor is kept in a field.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.BookApi;

import java.util.ArrayList;

class RankTabProvider extends BasePresenter<BillActivity> {

    public String[] titles = {"男生榜", "女生榜", "出版榜"};

    public RankTabProvider(BookApi bookApi) {
        this.bookApi = bookApi;
    }
    /**
     * Builds a new list on every call, so a caller may change the returned list without affecting
     * later calls.
     */
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> getTabEntities() {
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabs.add(new TabEntity(titles[i], 0, 0));
        }
        return tabs;
    }

    BookApi bookApi;
}
