/*
 * Connects the book-city choice fragment to its layout. The constructor finds each banner, list,
 * label and container view by id and stores it in a field of the fragment, and unbind clears them
 * again. The chief_more view is the only one that also gets a click listener, which forwards to
 * the fragment's onClick. That view is kept in chiefMoreView so unbind can detach the listener.
 * The source view must contain every id looked up here, and unbind is allowed only once.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;

public class BookCityChoiceFragment_ViewBinding<T extends BookCityChoiceFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on chief_more. The fragment's tv_chief_more
   * field is nulled separately.
   */
  private View chiefMoreView;

  public BookCityChoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired lookup throws with the quoted field description if the id is missing or
    // the view has the wrong class. The binding therefore fails at once instead of leaving some
    // fields null.
    target.rv_looking = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_looking, "field 'rv_looking'", RecyclerView.class);
    target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.ptrFrame = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", SwipeRefreshLayout.class);
    target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BannerLayout.class);
    target.rl_banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", ViewGroup.class);
    target.rvIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcy_bookcity_indicator, "field 'rvIndicator'", RecyclerView.class);
    target.button_recycler_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'button_recycler_view'", RecyclerView.class);
    target.rv_editor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_editor, "field 'rv_editor'", RecyclerView.class);
    target.rv_man_favourite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_man_favourite, "field 'rv_man_favourite'", RecyclerView.class);
    target.rv_girl_favourite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_girl_favourite, "field 'rv_girl_favourite'", RecyclerView.class);
    // These two dividers, and noNetView below, are stored as plain View with no class check, so
    // any view type under those ids is accepted.
    target.tv_girl_favourite_divider_bottom = Utils.findRequiredView(source, R.id.tv_girl_favourite_divider_bottom, "field 'tv_girl_favourite_divider_bottom'");
    target.tv_man_favourite_divider_bottom = Utils.findRequiredView(source, R.id.tv_man_favourite_divider_bottom, "field 'tv_man_favourite_divider_bottom'");
    target.tv_recommend_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tv_recommend_name'", TextView.class);
    // The description names both the field and onClick because this one view serves both. A
    // missing chief_more therefore also stops the click handler from being bound.
    View view = Utils.findRequiredView(source, R.id.chief_more, "field 'tv_chief_more' and method 'onClick'");
    // findViewById on a view matches that view's own id, so this returns the same chief_more view
    // cast to TextView. Being optional, a failed match would give null here instead of throwing.
    target.tv_chief_more = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.chief_more, "field 'tv_chief_more'", TextView.class);
    chiefMoreView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
    // double tap reaches the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so this anonymous listener can capture it. The listener keeps calling
        // the fragment after unbind nulls this.target, until unbind also removes the listener.
        target.onClick(v);
      }
    });
    target.tv_man_favourite_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_man_favourite_name, "field 'tv_man_favourite_name'", TextView.class);
    target.tv_girl_favourite_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_girl_favourite_name, "field 'tv_girl_favourite_name'", TextView.class);
    target.tv_looking_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_looking_label, "field 'tv_looking_label'", TextView.class);
    target.vg_recommend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vg_recommend, "field 'vg_recommend'", ViewGroup.class);
    target.ll_recommend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.vgManFavourite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vgManFavourite, "field 'vgManFavourite'", LinearLayout.class);
    target.ll_man_favourite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_man_favourite, "field 'll_man_favourite'", LinearLayout.class);
    target.ll_girl_favourite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_girl_favourite, "field 'll_girl_favourite'", LinearLayout.class);
    target.noNetView = Utils.findRequiredView(source, R.id.noNetView, "field 'noNetView'");
    target.llAllView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llAllView, "field 'llAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_looking = null;
    target.scrollView = null;
    target.ptrFrame = null;
    target.recycler = null;
    target.rl_banner = null;
    target.rvIndicator = null;
    target.button_recycler_view = null;
    target.rv_editor = null;
    target.rv_man_favourite = null;
    target.rv_girl_favourite = null;
    target.tv_girl_favourite_divider_bottom = null;
    target.tv_man_favourite_divider_bottom = null;
    target.tv_recommend_name = null;
    target.tv_chief_more = null;
    target.tv_man_favourite_name = null;
    target.tv_girl_favourite_name = null;
    target.tv_looking_label = null;
    target.vg_recommend = null;
    target.ll_recommend = null;
    target.vgManFavourite = null;
    target.ll_man_favourite = null;
    target.ll_girl_favourite = null;
    target.noNetView = null;
    target.llAllView = null;

    // Detaching the listener drops its captured reference to the fragment, so chief_more no longer
    // calls onClick and no longer keeps the fragment reachable.
    chiefMoreView.setOnClickListener(null);
    chiefMoreView = null;
  }
}
