/*
 * Presenter for FileSystemActivity that holds two tab titles and builds a fresh TabEntity list for
 * them, one per title, with both numeric arguments set to 0.
 */
package com.rendatra.novel.ui.book;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.tab.TabEntity;

import java.util.ArrayList;

public class FileSystemTabs extends BasePresenter<FileSystemActivity> {
  private String[] titles = {"智能扫描", "系统目录"};

  public ArrayList<CustomTabEntity> getTabEntities() {
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    for (int i = 0; i < titles.length; i++) {
      tabEntities.add(new TabEntity(titles[i], 0, 0));
    }
    return tabEntities;
  }

  /**
   * Returns the array itself, so a caller's changes show up in later tab lists.
   */
  public String[] getTitles() {
    return titles;
  }


}
