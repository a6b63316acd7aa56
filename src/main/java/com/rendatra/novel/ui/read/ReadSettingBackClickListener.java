/*
 * Click listener bound to one ReadSettingFragment. It passes each click and its View to the
 * fragment's onFontPlusClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadSettingBackClickListener implements View.OnClickListener {
  private final ReadSettingFragment fragment;

  private ReadSettingBackClickListener(ReadSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ReadSettingFragment fragment) {
    return new ReadSettingBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onFontPlusClick(view);
  }
}
