/*
 * Looks up the chapter list fragment's fast scroller, title overlay, scroller container and root
 * layout in its inflated view and assigns them to its fields. unbind nulls them again, after which
 * showChapterTitle and hideFastScroller see null and skip their work.
 */
package com.rendatra.novel.ui.read;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;

//Generated code from Butter Knife. Do not modify!
public class ChapterFragment_ViewBinding<T extends ChapterFragment> implements Unbinder {
  protected T target;

  public ChapterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.fastscrollView = Utils.findRequiredView(source, R.id.fastscrollView, "field 'fastscrollView'");
    target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice is rejected, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fastScroller = null;
    target.text = null;
    target.fastscrollView = null;
    target.mainLayout = null;

    this.target = null;
  }
}
