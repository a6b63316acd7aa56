/*
 * Butter Knife binding for NoticeActivity. It finds the tab bar and pager in source by id and
 * assigns them. unbind clears both fields and the target, and a second unbind throws.
 */
package com.rendatra.novel.ui.notice;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.flyco.tablayout.CommonTabLayout;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  public NoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups fail if an id is missing from source or the view has the wrong type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.tabpager = Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'tabpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.tabpager = null;

    this.target = null;
  }
}
