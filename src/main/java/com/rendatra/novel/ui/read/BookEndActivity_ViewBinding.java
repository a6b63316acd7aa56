/*
 * Connects BookEndActivity's fields to views in the inflated layout and routes clicks on add and
 * same_tag_more to charpterInfo. Required lookups fail fast on a missing or mistyped view. The two
 * clickable views are kept in private fields so unbind can detach their listeners as well as null
 * the target's fields.
 */
package com.rendatra.novel.ui.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookEndActivity_ViewBinding<T extends BookEndActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the raw view only so unbind can clear its listener.
   */
  private View addView;

  private View sameTagMoreView;

  public BookEndActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field, via castView to TextView, and the click listener, so the id
    // must name a TextView.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'charpterInfo'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap does not call charpterInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.charpterInfo(p0);
      }
    });
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon3'", ImageView.class);
    target.author1 = Utils.findRequiredViewAsType(source, R.id.author_1, "field 'author1'", TextView.class);
    target.author2 = Utils.findRequiredViewAsType(source, R.id.author_2, "field 'author2'", TextView.class);
    target.author3 = Utils.findRequiredViewAsType(source, R.id.author_3, "field 'author3'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'title3'", TextView.class);
    // sameTag and t1 to t3 are bound as plain Views, since the activity only changes their
    // visibility and click listeners.
    target.sameTag = Utils.findRequiredView(source, R.id.same_tag, "field 'sameTag'");
    target.t1 = Utils.findRequiredView(source, R.id.t1, "field 't1'");
    target.t2 = Utils.findRequiredView(source, R.id.t2, "field 't2'");
    target.t3 = Utils.findRequiredView(source, R.id.t3, "field 't3'");
    view = Utils.findRequiredView(source, R.id.same_tag_more, "field 'sameTagMore' and method 'charpterInfo'");
    target.sameTagMore = Utils.castView(view, R.id.same_tag_more, "field 'sameTagMore'", TextView.class);
    sameTagMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.charpterInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.author1 = null;
    target.author2 = null;
    target.author3 = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.sameTag = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.sameTagMore = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    addView.setOnClickListener(null);
    addView = null;
    sameTagMoreView.setOnClickListener(null);
    sameTagMoreView = null;
  }
}
