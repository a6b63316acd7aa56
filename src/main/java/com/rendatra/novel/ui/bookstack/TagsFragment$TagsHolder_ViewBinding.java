/*
 * Butter Knife binding for TagsFragment.TagsHolder: finds the name and cat TextViews, the icon
 * ImageView and the rlBgTop RelativeLayout in the item view and assigns them to the holder. The
 * required lookups fail when an id is missing from the layout or points to a view of another type.
 * unbind clears all four fields and then the target reference.
 */
package com.rendatra.novel.ui.bookstack;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class TagsFragment$TagsHolder_ViewBinding<T extends TagsFragment.TagsHolder> implements Unbinder {
  protected T target;

  public TagsFragment$TagsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cat, "field 'cat'", TextView.class);
    target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.rlBgTop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlBgTop, "field 'rlBgTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.cat = null;
    target.icon = null;
    target.rlBgTop = null;

    this.target = null;
  }
}
