/*
 * Listener for a CompoundButton toggle. Each time the checked state changes, it forwards the
 * button and its new state to onDefaultFontChecked on the fragment given to create.
 */
package com.rendatra.novel.ui.read;

import android.widget.CompoundButton;

final class ReadSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final ReadSettingFragment fragment;

  private ReadSettingCheckedListener(ReadSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(ReadSettingFragment fragment) {
    return new ReadSettingCheckedListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    fragment.onDefaultFontChecked(compoundButton, isChecked);
  }
}
