/*
 * Connects a tag-list row's views to a BookCommentHolder: the constructor looks up six views by
 * resource id and assigns them to the holder's fields, and unbind clears them.
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.rendatra.novel.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class SearchTagAdapter$BookCommentHolder_ViewBinding<T extends SearchTagAdapter.BookCommentHolder> implements Unbinder {
  protected T holder;

  public SearchTagAdapter$BookCommentHolder_ViewBinding(T holder, View view) {
    this.holder = holder;

    holder.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    holder.author = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.author, "field 'author'", TextView.class);
    holder.intro = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.intro, "field 'intro'", TextView.class);
    holder.wordCount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.wordCount, "field 'wordCount'", TextView.class);
    holder.major = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.major, "field 'major'", TextView.class);
    holder.icon = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T holder = this.holder;
    // A second unbind throws, because the first one drops the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.title = null;
    holder.author = null;
    holder.intro = null;
    holder.wordCount = null;
    holder.major = null;
    holder.icon = null;

    this.holder = null;
  }
}
