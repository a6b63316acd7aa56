/*
 * Stateless shared Comparator for daily task entries. Both arguments are cast to DailyTaskBean,
 * and the order comes entirely from ReaderPresenter.compareTaskValue.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.user.NewTaskList;

import java.util.Comparator;

final class DailyTaskComparator implements Comparator {
  private static final DailyTaskComparator instance = new DailyTaskComparator();

  private DailyTaskComparator() {}

  public static Comparator get() {
    return instance;
  }

  @Override
  public int compare(Object o, Object o2) {
    return ReaderPresenter.compareTaskValue((NewTaskList.ListBean.DailyTaskBean) o, (NewTaskList.ListBean.DailyTaskBean) o2);
  }
}
