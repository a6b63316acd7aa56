/*
 * Butter Knife binding that fills the fragment's toolbar and title fields from the inflated view
 * and clears both again on unbind.
 */
package com.x.mvp.appbar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.x.mvp.R;

public class LAppBarFragment_ViewBinding<T extends LAppBarFragment> implements Unbinder {
  protected T target;
  
  public LAppBarFragment_ViewBinding(T target, View source) {
    this.target = target;
    
    // Throws if the layout lacks this id or the view found is not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
  }
  
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.toolbar = null;
    target.titleView = null;
    
    this.target = null;
  }
}
