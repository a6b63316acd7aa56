/*
 * Fills BookCommentHolder's image, title and container fields from a topic row. Each view is found
 * by required id and type, and a missing id fails with an exception naming the field. unbind nulls
 * the three fields and target, so repeating it throws IllegalStateException.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookTopicAdapter$BookCommentHolder_ViewBinding<T extends BookTopicAdapter.BookCommentHolder> implements Unbinder {
  protected T target;

  public BookTopicAdapter$BookCommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivItemTopic = Utils.findRequiredViewAsType(source, R.id.ivItemTopic, "field 'ivItemTopic'", ImageView.class);
    target.tvItemTopic = Utils.findRequiredViewAsType(source, R.id.tvItemTopic, "field 'tvItemTopic'", TextView.class);
    target.rlItemTopic = Utils.findRequiredViewAsType(source, R.id.rlItemTopic, "field 'rlItemTopic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an unbind that already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItemTopic = null;
    target.tvItemTopic = null;
    target.rlItemTopic = null;

    this.target = null;
  }
}
