/*
 * Abstract recipe for a toolbar whose centre, right and left slots are filled with views that the
 * subclass creates. createFragment hands the builder to a new TransAppBarFragment, which calls
 * bindToolbar from its initView. bindToolbar replaces a slot's content only when that slot's
 * factory returns a view, then applies type-specific navigation, the menu and the background.
 * setType must be called before createFragment, because the fragment copies the type into its
 * arguments at that point to choose its layout.
 */
package com.x.mvp.appbar;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.x.mvp.R;

public abstract class TransAppBarBuilder {
  private int toolbarBackgroundRes=-1;
  protected View.OnClickListener navigationClickListener;
  protected View.OnClickListener rightSpaceClickListener;
  protected View.OnClickListener leftSpaceClickListener;
  
  protected void bindToolbar(Toolbar toolbar, LinearLayout centerSpace, LinearLayout rightSpace, LinearLayout leftSpace) {
    LayoutInflater inflater = LayoutInflater.from(centerSpace.getContext());
    View centerView = createCenterView(inflater);
    // A null view keeps whatever the layout already placed in the slot.
    if (centerView != null) {
      centerSpace.removeAllViews();
      centerSpace.addView(createCenterView(inflater));
    }
    View rightView = createRightView(inflater);
    if (rightView != null) {
      rightSpace.removeAllViews();
      rightSpace.addView(createRightView(inflater));
      // Click listeners attach only to slots that received a view.
      if (rightSpaceClickListener != null) {
        rightSpace.setOnClickListener(rightSpaceClickListener);
      }
    }
    View leftView = createLeftView(inflater);
    if (leftView != null) {
      leftSpace.removeAllViews();
      leftSpace.addView(createLeftView(inflater));
      if (leftSpaceClickListener != null) {
        leftSpace.setOnClickListener(leftSpaceClickListener);
      }
    }
    switch (type) {
      case 1:
        // Type 1 shows navigation, falling back to ic_back when no positive icon id is stored.
        // Other types leave the navigation icon untouched.
        if (navigationIconRes > 0) {
          toolbar.setNavigationIcon(navigationIconRes);
        } else {
          toolbar.setNavigationIcon(R.drawable.ic_back);
        }
        toolbar.setNavigationOnClickListener(navigationClickListener);
        break;
    }
    if (menuRes > 0) {
      toolbar.inflateMenu(menuRes);
      toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }
    // -1 means no background resource was given.
    if(toolbarBackgroundRes!=-1) {
      toolbar.setBackgroundResource(toolbarBackgroundRes);
    }
  }
  
  protected abstract View createCenterView(LayoutInflater inflater);
  
  protected abstract View createRightView(LayoutInflater inflater);
  
  protected abstract View createLeftView(LayoutInflater inflater);
  
  private int menuRes;
  private int navigationIconRes;
  private int type;
  private Toolbar.OnMenuItemClickListener menuItemClickListener;
  
  public TransAppBarBuilder setType(int type) {
    this.type = type;
    return this;
  }
  
  public int getType() {
    return type;
  }
  
  public TransAppBarBuilder setToolbarBackground(int res) {
    this.toolbarBackgroundRes = res;
    return this;
  }
  
  public TransAppBarBuilder setRightSpaceClickListener(View.OnClickListener rightSpaceClickListener) {
    this.rightSpaceClickListener = rightSpaceClickListener;
    return this;
  }
  
  public TransAppBarBuilder setLeftSpaceClickListener(View.OnClickListener leftSpaceClickListener) {
    this.leftSpaceClickListener = leftSpaceClickListener;
    return this;
  }
  
  /**
   * Each call creates a new fragment bound to this same builder.
   */
  public TransAppBarFragment createFragment() {
    TransAppBarFragment fragment = new TransAppBarFragment();
    fragment.setBuilder(this);
    return fragment;
  }
}
