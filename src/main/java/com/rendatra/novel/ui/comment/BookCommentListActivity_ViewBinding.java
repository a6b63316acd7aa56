/*
 * Binds the comment-list activity's views and clicks: the constructor looks up each required view
 * in source and assigns it to the target's fields. It routes clicks on btnComment and rlBack
 * through a debouncing listener to target.onClick. unbind clears those fields and listeners and
 * may run only once.
 */
package com.rendatra.novel.ui.comment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.flyco.tablayout.CommonTabLayout;

public class BookCommentListActivity_ViewBinding<T extends BookCommentListActivity> implements Unbinder {
  protected T target;

  private View btnCommentView;

  private View rlBackView;

  public BookCommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id
    // or the view has another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", RelativeLayout.class);
    btnCommentView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabpager = Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'tabpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.tvBookName = null;
    target.btnComment = null;
    target.tabpager = null;

    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
