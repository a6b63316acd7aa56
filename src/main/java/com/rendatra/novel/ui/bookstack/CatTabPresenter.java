/*
 * Presenter for CatTabActivity that turns the fixed tabTitles array into tab entries.
 */
package com.rendatra.novel.ui.bookstack;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.BookApi;

import java.util.ArrayList;

class CatTabPresenter extends BasePresenter<CatTabActivity> {
    /** 默认数据*/
    public String[] tabTitles = {"男生", "女生", "出版"};


    BookApi dataService;

    public CatTabPresenter(BookApi service) {
        dataService = service;
    }

    /**
     * Builds one TabEntity per title, in array order, with both numeric arguments 0. The three
     * default titles give a list of three entries, and an empty array gives an empty list.
     */
    public ArrayList<CustomTabEntity> getTabEntities() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0,0));
        }
        return tabEntities;
    }

}
