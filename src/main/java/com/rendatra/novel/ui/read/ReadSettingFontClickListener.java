/*
 * Holds the fragment passed to create and calls it with the clicked View on each click; every
 * create call builds a new listener.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

/**
 * Per-fragment listener forwarding clicks to onVolumePagerClick.
 */
final class ReadSettingFontClickListener implements View.OnClickListener {
  private final ReadSettingFragment fragment;

  private ReadSettingFontClickListener(ReadSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ReadSettingFragment fragment) {
    return new ReadSettingFontClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onVolumePagerClick(view);
  }
}
