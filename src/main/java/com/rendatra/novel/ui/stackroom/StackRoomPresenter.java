/*
 * Holds the tab titles for the ranking screen and turns them into tab entries for CommonTabLayout.
 * The fragment also reads titles directly to size and style each tab.
 */
package com.rendatra.novel.ui.stackroom;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.tab.TabEntity;
import com.x.service.api.BookApi;

import java.util.ArrayList;

public class StackRoomPresenter extends BaseLifecyclePresenter<StackRoomFragment> {

    BookApi service;

    /**
     * Array order sets the tab indices 0, 1 and 2, which match the fragment's page order.
     */
    public String[] titles = {"男生", "女生", "出版"};

    public StackRoomPresenter(BookApi bookApi) {
        this.service = bookApi;
    }

    /**
     * Builds one TabEntity per title, passing 0 for the other two arguments.
     */
    public ArrayList<CustomTabEntity> buildTabData() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        for(int i = 0;i < titles.length;i++){
            CustomTabEntity entity = new TabEntity(titles[i],0,0);

            tabEntities.add(entity);
        }

        return tabEntities;
    }

}
