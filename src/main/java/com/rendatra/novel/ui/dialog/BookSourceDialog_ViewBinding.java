/*
 * Binds the dialog's list view and makes a tap on left_space call closeDialog, through a listener
 * that drops rapid repeat clicks. unbind reverses this: it nulls the list field, detaches the
 * click listener, drops both references and throws if called twice.
 */
package com.rendatra.novel.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookSourceDialog_ViewBinding<T extends BookSourceDialog> implements Unbinder {
  protected T target;

  private View leftSpaceView;

  public BookSourceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    // The text only names the target in the error raised when the view is missing.
    leftSpaceView = Utils.findRequiredView(source, R.id.left_space, "method 'closeDialog'");
    leftSpaceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    leftSpaceView.setOnClickListener(null);
    leftSpaceView = null;

    this.target = null;
  }
}
