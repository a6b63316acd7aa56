/*
 * Looks up the three views BookChapterActivity needs in the inflated source view and assigns them
 * to its fields, failing fast if an id is missing or of the wrong type; unbind clears them again.
 */
package com.rendatra.novel.ui.read;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookChapterActivity_ViewBinding<T extends BookChapterActivity> implements Unbinder {
  protected T target;

  public BookChapterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_chapter_number = Utils.findRequiredViewAsType(source, R.id.tv_chapter_number, "field 'tv_chapter_number'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chapter_number = null;
    target.tv_order = null;
    target.mLvCategory = null;
  }
}
