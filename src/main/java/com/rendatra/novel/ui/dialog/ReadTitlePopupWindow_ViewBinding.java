/*
 * Binds the popup's container and four menu text views from a source view by id, and sets all five
 * to null on unbind. The target reference is cleared last, so a second unbind throws
 * IllegalStateException.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class ReadTitlePopupWindow_ViewBinding<T extends ReadTitlePopupWindow> implements Unbinder {
  protected T target;

  public ReadTitlePopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class.
    target.vgContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.popwin_vg_container, "field 'vgContainer'", ViewGroup.class);
    target.tvArrange = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_arrangement_book, "field 'tvArrange'", TextView.class);
    target.tvSort = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sort_book, "field 'tvSort'", TextView.class);
    target.tvCache = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cache_management, "field 'tvCache'", TextView.class);
    target.tvUpload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.vgContainer = null;
    target.tvArrange = null;
    target.tvSort = null;
    target.tvCache = null;
    target.tvUpload = null;

    this.target = null;
  }
}
