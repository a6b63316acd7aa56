/*
 * Butter Knife binding that fills the fragment's toolbar and its centre, right and left slot
 * layouts from the inflated view, and clears all four on unbind.
 */
package com.x.mvp.appbar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.x.mvp.R;

public class TransAppBarFragment_ViewBinding<T extends TransAppBarFragment> implements Unbinder {
  protected T target;
  
  public TransAppBarFragment_ViewBinding(T target, View source) {
    this.target = target;
    
    // Each lookup throws if the inflated layout lacks the id. The same binding serves both the
    // default and the centred layout, so each of them must define all four ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.centerSpace = Utils.findRequiredViewAsType(source, R.id.center_space, "field 'centerSpace'", LinearLayout.class);
    target.rightSpace = Utils.findRequiredViewAsType(source, R.id.right_space, "field 'rightSpace'", LinearLayout.class);
    target.leftSpace = Utils.findRequiredViewAsType(source, R.id.left_space, "field 'leftSpace'", LinearLayout.class);
  }
  
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.toolbar = null;
    target.centerSpace = null;
    target.rightSpace = null;
    target.leftSpace = null;
    
    this.target = null;
  }
}
