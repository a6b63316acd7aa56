/*
 * RadioGroup listener that passes the group and the newly checked button to onPageModeChanged on
 * its fragment. The int it passes is that button's view id, not its position.
 */
package com.rendatra.novel.ui.read;

import android.widget.RadioGroup;

final class ReadSettingRadioListener implements RadioGroup.OnCheckedChangeListener {
  private final ReadSettingFragment fragment;

  private ReadSettingRadioListener(ReadSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static RadioGroup.OnCheckedChangeListener create(ReadSettingFragment fragment) {
    return new ReadSettingRadioListener(fragment);
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    fragment.onPageModeChanged(radioGroup, i);
  }
}
