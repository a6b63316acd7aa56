/*
 * Fills the chapter switch bar's six view fields from its inflated layout and clears them on
 * unbind. Each lookup is required, so a layout missing any of these ids fails at bind time rather
 * than later. Once unbound, setProgress, setTitle and setNightMode see null fields and return
 * without doing anything.
 */
package com.rendatra.novel.ui.read;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

//Generated code from Butter Knife. Do not modify!
public class ChapterSwitchFragment_ViewBinding<T extends ChapterSwitchFragment> implements Unbinder {
  protected T target;

  public ChapterSwitchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mVgChapterSwitch = Utils.findRequiredViewAsType(source, R.id.read_vg_chapter_swith, "field 'mVgChapterSwitch'", ViewGroup.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", ImageView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.read_tv_title, "field 'mTvTitle'", TextView.class);
    // The divider is looked up as a plain View because only its background is changed.
    target.vInnerDivider = Utils.findRequiredView(source, R.id.read_v_inner_divider, "field 'vInnerDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once per binding; target is nulled at the end, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVgChapterSwitch = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.mTvTitle = null;
    target.vInnerDivider = null;

    this.target = null;
  }
}
