/*
 * Binds CatTabActivity's pager and tab strip by id and sends back-icon and search-icon clicks to
 * its onClick through debouncing listeners. unbind detaches both listeners and clears the fields,
 * and it may run only once.
 */
package com.rendatra.novel.ui.bookstack;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.rendatra.novel.R;
import com.flyco.tablayout.CommonTabLayout;

public class CatTabActivity_ViewBinding<T extends CatTabActivity> implements Unbinder {

  protected T target;
  private View backIconView;
  private View searchIconView;

  public CatTabActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view2;
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tabpager, "field 'viewPager'",
        ViewPager.class);
    target.tablayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tablayout,
        "field 'tablayout'", CommonTabLayout.class);
    // Missing required views throw; each clickable view is kept in a field so unbind can remove
    // its listener.
    view2 = butterknife.internal.Utils.findRequiredView(view, R.id.rlBackIcon, "method 'onClick'");
    backIconView = view2;
    view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // view2 is reused for the search icon once the back icon has been stored.
    view2 = butterknife.internal.Utils.findRequiredView(view, R.id.rlSearch, "method 'onClick'");
    searchIconView = view2;
    view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

  }

  @Override public void unbind() {
    T target = this.target;
    // target is set to null at the end of a successful unbind, so a repeat call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.viewPager = null;
    target.tablayout = null;


    backIconView.setOnClickListener(null);
    backIconView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    this.target = null;
  }
}
