/*
 * Looks up the activity's tab layout and pager by id and assigns them to its fields. unbind clears
 * both and then the target, so a second unbind throws IllegalStateException.
 */
package com.rendatra.novel.ui.topic;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.flyco.tablayout.CommonTabLayout;

public class BookFriendCommentActivity_ViewBinding<T extends BookFriendCommentActivity> implements Unbinder {
  protected T target;

  public BookFriendCommentActivity_ViewBinding(T target, View source) {
    this.target = target;
    // Throws if the view is missing or is not of the requested type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'tabPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.tabPager = null;

    this.target = null;
  }
}
