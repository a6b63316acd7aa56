/*
 * Butter Knife binding for RankingLstFragment: the constructor finds the tab strip RecyclerView,
 * the ViewPager, the no-network view and the root LinearLayout in the fragment's view and assigns
 * them to its fields. noNetView is looked up without a type, since its field is a plain View.
 * unbind clears all four fields and drops the target reference.
 */
package com.rendatra.novel.ui.bookstack;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class RankingLstFragment_ViewBinding<T extends RankingLstFragment> implements Unbinder {
  protected T target;

  public RankingLstFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", RecyclerView.class);
    target.tabPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'tabPager'", ViewPager.class);
    target.noNetView = butterknife.internal.Utils.findRequiredView(source, R.id.noNetView, "field 'noNetView'");
    target.llAllView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.tabPager = null;
    target.noNetView = null;
    target.llAllView = null;

    this.target = null;
  }
}
