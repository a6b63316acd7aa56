/*
 * Binds the six views of a tag-style row into a BookTagHolder. These are title, author, intro,
 * word count, category label and cover image. The constructor looks each one up in the source view
 * by id and type. unbind sets the fields to null and forgets the target, so a second unbind throws
 * IllegalStateException. A missing id or a wrong view class makes findRequiredViewAsType fail
 * during construction.
 */
package com.rendatra.novel.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookLstFragment$BookTagHolder_ViewBinding<T extends BookLstFragment.BookTagHolder> implements Unbinder {

  protected T target;

  public BookLstFragment$BookTagHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.intro = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.wordCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
    target.major = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
    target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reaching here with a null target means this binding was already released; throwing makes a
    // double release visible at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.author = null;
    target.intro = null;
    target.wordCount = null;
    target.major = null;
    target.icon = null;

    // The target is cleared after its fields, so the guard above blocks every later call.
    this.target = null;
  }
}
