/*
 * Click listener that forwards every click to its LoginActivity's onNavigationClick, passing the
 * clicked view along; the static create method is the only way to build one.
 */
package com.rendatra.novel.ui.user.login;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private ActivityClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new ActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
