/*
 * Butter Knife binding that looks up the history list by id into ReadRecordActivity.mListView and
 * sets it back to null in unbind.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ReadRecordActivity_ViewBinding<T extends ReadRecordActivity> implements Unbinder {
  protected T target;

  public ReadRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
