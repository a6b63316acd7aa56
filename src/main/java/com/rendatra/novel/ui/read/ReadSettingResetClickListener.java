/*
 * Shared stateless click listener that passes each clicked View to the static
 * ReadSettingFragment.onAutoReadClick, so it needs no fragment instance.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadSettingResetClickListener implements View.OnClickListener {
  private static final ReadSettingResetClickListener instance =
    new ReadSettingResetClickListener();

  private ReadSettingResetClickListener() {}

  public static View.OnClickListener get() {
    return instance;
  }

  @Override
  public void onClick(View view) {
    ReadSettingFragment.onAutoReadClick(view);
  }
}
