/*
 * Click listener bound to one ReadSettingFragment. It forwards each click and its View to
 * onFontMinusClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadSettingClickListener implements View.OnClickListener {
  private final ReadSettingFragment fragment;

  private ReadSettingClickListener(ReadSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ReadSettingFragment fragment) {
    return new ReadSettingClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onFontMinusClick(view);
  }
}
