/*
 * Binds the views of CatTabWithPopularFragment to its fields. The constructor looks up each view
 * by id in the source view and assigns it to the matching field of the target; a required view
 * that is missing makes ButterKnife throw, and the quoted description names that field in the
 * message. The search button gets a debouncing click listener that forwards to the fragment's
 * onClick. unbind reverses all of this and may run only once.
 */
package com.rendatra.novel.ui.bookstack;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.rendatra.novel.ui.recommend.LinearGradientTabLayout;

public class CatTabWithPopularFragment_ViewBinding<T extends CatTabWithPopularFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View searchView;

  public CatTabWithPopularFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'viewPager'", ViewPager.class);
    target.vgHotCat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_tag_vg_hot_cat, "field 'vgHotCat'", ViewGroup.class);
    target.tablayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", LinearGradientTabLayout.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_tag_title, "field 'tvTitle'", TextView.class);
    target.tvRecommond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_tag_tv_recommend, "field 'tvRecommond'", TextView.class);
    target.vgHotLeft = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_tag_vg_hot_left, "field 'vgHotLeft'", ViewGroup.class);
    target.ivHotLeft = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_tag_iv_hot_left, "field 'ivHotLeft'", ImageView.class);
    target.tvHotLeft = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_tag_tv_hot_left, "field 'tvHotLeft'", TextView.class);
    target.vgHotRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_tag_vg_hot_right, "field 'vgHotRight'", ViewGroup.class);
    target.ivHotRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_tag_iv_hot_right, "field 'ivHotRight'", ImageView.class);
    target.tvHotRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_tag_tv_hot_right, "field 'tvHotRight'", TextView.class);
    // Uses the untyped lookup because the field is a plain View.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    // The description names the method, not a field, because this view is only looked up to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.ibStackSearch, "method 'onClick'");
    searchView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a fast
    // double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was cleared, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.vgHotCat = null;
    target.tablayout = null;
    target.tvTitle = null;
    target.tvRecommond = null;
    target.vgHotLeft = null;
    target.ivHotLeft = null;
    target.tvHotLeft = null;
    target.vgHotRight = null;
    target.ivHotRight = null;
    target.tvHotRight = null;
    target.fake_status_bar = null;

    // Removes the listener, which holds the target, before the button reference is dropped.
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
