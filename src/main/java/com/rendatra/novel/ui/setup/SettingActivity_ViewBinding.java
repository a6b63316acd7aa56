/*
 * Binds SettingActivity's views and clicks. The constructor looks up each required view in source
 * and stores the typed ones in the activity's fields. It keeps the clickable ones in private
 * fields and gives each a debouncing listener that calls target.checkVersion with the clicked
 * view. unbind undoes all of this exactly once, clearing the fields, the listeners and the target.
 */
package com.rendatra.novel.ui.setup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Private references to the seven clickable views, kept so unbind can remove each listener. This
   * includes the three rows that have no field in the activity.
   */
  private View viewCheckVersion;

  private View viewClearCache;

  private View viewLogout;

  private View viewMianzeshenming;

  private View viewPrivacy;

  private View viewUserAgreement;

  private View viewClearAccount;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not the requested type; the description string names the member in that error.
    view = Utils.findRequiredView(source, R.id.checkVersion, "field 'checkVersion' and method 'checkVersion'");
    target.checkVersion = Utils.castView(view, R.id.checkVersion, "field 'checkVersion'", LinearLayout.class);
    viewCheckVersion = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // checkVersion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
    // Like every listener below, this calls checkVersion and passes in the clicked view.
    view = Utils.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'checkVersion'");
    target.clearCache = Utils.castView(view, R.id.clearCache, "field 'clearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
    // Views that only need a typed field, with no click handler, are looked up and cast in one
    // step.
    target.versionHint = Utils.findRequiredViewAsType(source, R.id.versionHint, "field 'versionHint'", TextView.class);
    target.cacheHint = Utils.findRequiredViewAsType(source, R.id.cacheHint, "field 'cacheHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'checkVersion'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mianzeshenming, "field 'mianzeshenming' and method 'checkVersion'");
    target.mianzeshenming = Utils.castView(view, R.id.mianzeshenming, "field 'mianzeshenming'", LinearLayout.class);
    viewMianzeshenming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", LinearLayout.class);
    // The privacy, user-agreement and clear-account rows get a click listener only; the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'checkVersion'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserAgreement, "method 'checkVersion'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearAccount, "method 'checkVersion'");
    viewClearAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVersion(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkVersion = null;
    target.clearCache = null;
    target.versionHint = null;
    target.cacheHint = null;
    target.logout = null;
    target.mianzeshenming = null;
    target.ad = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewMianzeshenming.setOnClickListener(null);
    viewMianzeshenming = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewClearAccount.setOnClickListener(null);
    viewClearAccount = null;

    // Nulling target last makes the check at the top reject any later call.
    this.target = null;
  }
}
