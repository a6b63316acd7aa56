/*
 * Binds the welfare layout's views to WelfareFragment fields and sends clicks on five of them to
 * the fragment's onclick. The constructor looks up each view by id and keeps the clickable ones in
 * private fields. unbind nulls the fragment's view fields, detaches those listeners and clears
 * target, so a second unbind throws.
 */
package com.rendatra.novel.ui.welfare;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.rendatra.novel.widget.CountNumberView;

public class WelfareFragment_ViewBinding<T extends WelfareFragment> implements Unbinder {
  protected T target;

  /**
   * Like the four fields below, this keeps a clicked view so unbind can remove its listener; the
   * last two views are assigned to no fragment field.
   */
  private View viewInvition;

  private View viewScoreRule;

  private View viewBottomAd;

  private View viewScoreEnter;

  private View viewSignRule;

  /**
   * Lookups run in a fixed order, and a missing or wrongly typed view throws IllegalStateException
   * naming the field, leaving earlier fields already assigned.
   */
  public WelfareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.taskLst = Utils.findRequiredViewAsType(source, R.id.taskLst, "field 'taskLst'", RecyclerView.class);
    target.dayTaskLst = Utils.findRequiredViewAsType(source, R.id.day_taskLst, "field 'dayTaskLst'", RecyclerView.class);
    target.llNewTask = Utils.findRequiredViewAsType(source, R.id.llNewTask, "field 'llNewTask'", LinearLayout.class);
    target.tvShopEnter = Utils.findRequiredViewAsType(source, R.id.tvShopEnter, "field 'tvShopEnter'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", CountNumberView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tvSignDay, "field 'tvSignDay'", TextView.class);
    target.llSignDetail = Utils.findRequiredViewAsType(source, R.id.llSignDetail, "field 'llSignDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivInvition, "field 'ivInvition' and method 'onclick'");
    target.ivInvition = Utils.castView(view, R.id.ivInvition, "field 'ivInvition'", ImageView.class);
    viewInvition = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has handled,
    // so a rapid double tap calls target.onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not this.target, so clicks still reach the
        // fragment after the field is cleared unless unbind removes the listener.
        target.onclick(v);
      }
    });
    target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvScoreRule, "field 'tvScoreRule' and method 'onclick'");
    target.tvScoreRule = Utils.castView(view, R.id.tvScoreRule, "field 'tvScoreRule'", TextView.class);
    viewScoreRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvWalTitle = Utils.findRequiredViewAsType(source, R.id.wal_tv_title, "field 'tvWalTitle'", TextView.class);
    target.ivBgPic = Utils.findRequiredViewAsType(source, R.id.ivBgPic, "field 'ivBgPic'", ImageView.class);
    target.appbar_container = Utils.findRequiredViewAsType(source, R.id.appbar_container, "field 'appbar_container'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'tvTitle'", TextView.class);
    target.newTask = Utils.findRequiredViewAsType(source, R.id.newTask, "field 'newTask'", TextView.class);
    target.dayTask = Utils.findRequiredViewAsType(source, R.id.dayTask, "field 'dayTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_ad, "field 'bottomAd' and method 'onclick'");
    target.bottomAd = Utils.castView(view, R.id.bottom_ad, "field 'bottomAd'", ImageView.class);
    viewBottomAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // This is a click-only binding: the view gets a listener but is kept only in viewScoreEnter,
    // with no fragment field.
    view = Utils.findRequiredView(source, R.id.llScoreEnter, "method 'onclick'");
    viewScoreEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // All five clickable ids share one onclick, so the fragment must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tvSignRule, "method 'onclick'");
    viewSignRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskLst = null;
    target.dayTaskLst = null;
    target.llNewTask = null;
    target.tvShopEnter = null;
    target.tvScore = null;
    target.tvSignDay = null;
    target.llSignDetail = null;
    target.ivInvition = null;
    target.scView = null;
    target.tvScoreRule = null;
    target.tvWalTitle = null;
    target.ivBgPic = null;
    target.appbar_container = null;
    target.tvTitle = null;
    target.newTask = null;
    target.dayTask = null;
    target.bottomAd = null;

    // Listeners are removed before the references are dropped; each field is non-null here because
    // the constructor either set it or threw.
    viewInvition.setOnClickListener(null);
    viewInvition = null;
    viewScoreRule.setOnClickListener(null);
    viewScoreRule = null;
    viewBottomAd.setOnClickListener(null);
    viewBottomAd = null;
    viewScoreEnter.setOnClickListener(null);
    viewScoreEnter = null;
    viewSignRule.setOnClickListener(null);
    viewSignRule = null;

    // Clearing target last makes any later unbind call throw IllegalStateException.
    this.target = null;
  }
}
