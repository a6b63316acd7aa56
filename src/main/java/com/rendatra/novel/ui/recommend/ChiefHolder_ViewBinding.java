/*
 * Fills ChiefHolder's six fields from the group layout, covering the headline title, author,
 * intro, cover, the top container and the nested booklst recycler. Each required view is checked
 * by type, except topView, which stays a plain View. A missing id throws an exception naming the
 * field. unbind nulls every field and target, and a second call throws IllegalStateException.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ChiefHolder_ViewBinding<T extends ChiefHolder> implements Unbinder {
  protected T target;

  public ChiefHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actor = Utils.findRequiredViewAsType(source, R.id.actor, "field 'actor'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.topView = Utils.findRequiredView(source, R.id.top, "field 'topView'");
    target.booklst = Utils.findRequiredViewAsType(source, R.id.booklst, "field 'booklst'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only an earlier unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.actor = null;
    target.info = null;
    target.icon = null;
    target.topView = null;
    target.booklst = null;

    this.target = null;
  }
}
