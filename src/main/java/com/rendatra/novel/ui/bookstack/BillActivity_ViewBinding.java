/*
 * Binds the activity's pager and tab strip by id and routes back-icon clicks to its onClick
 * through a debouncing listener; unbind reverses this and can run only once.
 */
package com.rendatra.novel.ui.bookstack;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.rendatra.novel.R;
import com.flyco.tablayout.CommonTabLayout;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {

  protected T target;
  private View backIconView;

  public BillActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view2;
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tabpager, "field 'viewPager'",
        ViewPager.class);
    target.tablayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tablayout,
        "field 'tablayout'", CommonTabLayout.class);
    // Required views throw if missing; the back view is kept in a field so unbind can detach its
    // listener.
    view2 = butterknife.internal.Utils.findRequiredView(view, R.id.rlBackIcon, "method 'onClick'");
    backIconView = view2;
    view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.viewPager = null;
    target.tablayout = null;


    backIconView.setOnClickListener(null);
    backIconView = null;
    this.target = null;
  }
}
