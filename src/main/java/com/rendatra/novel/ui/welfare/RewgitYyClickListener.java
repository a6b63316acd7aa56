package com.rendatra.novel.ui.welfare;

import android.view.View;
import android.view.View.OnClickListener;

import com.rendatra.novel.ui.welfare.WelfareFragment.TaskHolder;
import com.x.service.entity.user.NewTaskList.ListBean.DailyTaskBean;

/**
 * Calls holder.onAppletClick with the bean captured at creation. A rebound holder needs a new
 * listener to send the new bean.
 */
final class RewgitYyClickListener implements OnClickListener {
  private final TaskHolder holder;

  private final DailyTaskBean bean;

  private RewgitYyClickListener(TaskHolder holder, DailyTaskBean bean) {
    this.holder = holder;
    this.bean = bean;
  }

  public static OnClickListener create(TaskHolder holder, DailyTaskBean bean) {
    return new RewgitYyClickListener(holder, bean);
  }

  @Override
  public void onClick(View v) {
    holder.onAppletClick(bean, v);
  }
}
