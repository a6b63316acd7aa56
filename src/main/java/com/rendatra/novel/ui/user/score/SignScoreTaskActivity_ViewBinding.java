/*
 * Binds the SignScoreTaskActivity's fields to views found by id in the given source view, and
 * routes clicks on five views to the activity's onclick method. Every required lookup throws when
 * its id is missing or the view has another type, so the layout must hold every listed id. The
 * clicked views are kept in fields so unbind can detach their listeners; unbind then clears the
 * target's fields and can run only once.
 */
package com.rendatra.novel.ui.user.score;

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

public class SignScoreTaskActivity_ViewBinding<T extends SignScoreTaskActivity> implements Unbinder {
  /**
   * Set to null by unbind, after which a second unbind throws IllegalStateException.
   */
  protected T target;

  /**
   * The five click views are held only so unbind can remove their listeners.
   */
  private View viewLlScoreEnter;

  private View viewIvInvition;

  private View viewBottomAd;

  private View viewTvScoreRule;

  private View viewTvSignRule;

  public SignScoreTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    target.taskLst = Utils.findRequiredViewAsType(source, R.id.taskLst, "field 'taskLst'", RecyclerView.class);
    target.dayTaskLst = Utils.findRequiredViewAsType(source, R.id.day_taskLst, "field 'dayTaskLst'", RecyclerView.class);
    target.llNewTask = Utils.findRequiredViewAsType(source, R.id.llNewTask, "field 'llNewTask'", LinearLayout.class);
    target.tvShopEnter = Utils.findRequiredViewAsType(source, R.id.tvShopEnter, "field 'tvShopEnter'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", CountNumberView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tvSignDay, "field 'tvSignDay'", TextView.class);
    target.llSignDetail = Utils.findRequiredViewAsType(source, R.id.llSignDetail, "field 'llSignDetail'", LinearLayout.class);
    // The description names both the field and onclick, so a failed lookup reports what the view
    // was bound for.
    view = Utils.findRequiredView(source, R.id.ivInvition, "field 'ivInvition' and method 'onclick'");
    target.ivInvition = Utils.castView(view, R.id.ivInvition, "field 'ivInvition'", ImageView.class);
    viewIvInvition = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onclick, which has to tell the views apart by the view
        // passed in.
        target.onclick(p0);
      }
    });
    target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvScoreRule, "field 'tvScoreRule' and method 'onclick'");
    target.tvScoreRule = Utils.castView(view, R.id.tvScoreRule, "field 'tvScoreRule'", TextView.class);
    viewTvScoreRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvWalTitle = Utils.findRequiredViewAsType(source, R.id.wal_tv_title, "field 'tvWalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_ad, "field 'bottomAd' and method 'onclick'");
    target.bottomAd = Utils.castView(view, R.id.bottom_ad, "field 'bottomAd'", ImageView.class);
    viewBottomAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ivBgPic = Utils.findRequiredViewAsType(source, R.id.ivBgPic, "field 'ivBgPic'", ImageView.class);
    target.appbar_container = Utils.findRequiredViewAsType(source, R.id.appbar_container, "field 'appbar_container'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'tvTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.appbar_iv_back, "field 'ivTitle'", ImageView.class);
    target.newTask = Utils.findRequiredViewAsType(source, R.id.newTask, "field 'newTask'", TextView.class);
    target.dayTask = Utils.findRequiredViewAsType(source, R.id.dayTask, "field 'dayTask'", TextView.class);
    // llScoreEnter and tvSignRule get no field on the target, only the click handler, so unbind
    // only removes their listeners.
    view = Utils.findRequiredView(source, R.id.llScoreEnter, "method 'onclick'");
    viewLlScoreEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignRule, "method 'onclick'");
    viewTvSignRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the target's references to the bound views.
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
    target.bottomAd = null;
    target.ivBgPic = null;
    target.appbar_container = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.newTask = null;
    target.dayTask = null;

    // Each anonymous listener captures the target, so removing the listeners stops the views from
    // holding on to the activity.
    viewIvInvition.setOnClickListener(null);
    viewIvInvition = null;
    viewTvScoreRule.setOnClickListener(null);
    viewTvScoreRule = null;
    viewBottomAd.setOnClickListener(null);
    viewBottomAd = null;
    viewLlScoreEnter.setOnClickListener(null);
    viewLlScoreEnter = null;
    viewTvSignRule.setOnClickListener(null);
    viewTvSignRule = null;

    this.target = null;
  }
}
