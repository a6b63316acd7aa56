/*
 * Variant of the toolbar fragment with its own layout, the ic_back navigation icon, and a
 * background given as a color rather than a resource. initView reads the type and title from the
 * arguments under key_type and key_title and applies navigation for type 1. It then applies the
 * title, title color, menu, title listener and visibility, and finally the stored background
 * color. Title, title color and background also update a live view, while the other setters only
 * store values for initView.
 */
package com.x.mvp.appbar;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.x.mvp.R;
import com.x.mvp.base.view.fragment.FragmentView;

public class LAppBarFragment extends FragmentView<AppBarPresenter> {
  
  private int titleVisibility = View.VISIBLE;
  
  @Override
  protected int getLayoutId() {
    return R.layout.toolbar_actionbar_l;
  }
  
  @Override
  protected void initView() {
    // Needs arguments carrying key_type and key_title, such as a bundle from
    // AppBarFragment.createArguments. Without arguments getArguments() returns null and this line
    // throws.
    applyArguments(getArguments().getInt("key_type", 0));
    if (toolbarBackgroundColor != -1) {
      toolbar.setBackgroundColor(toolbarBackgroundColor);
    }
  }
  
  @Override
  protected void injectPresenter() {
    getComponent().injectLAppBarFragment(this);
  }
  
  private void applyArguments(int type) {
    switch (type) {
      case 1:
        // Unlike AppBarFragment, type 1 sets the icon and listener here without checking
        // navigationIconRes.
        toolbar.setNavigationIcon(navigationIconRes);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        break;
    }
    // A title stored by setTitle before the view existed takes priority over the argument title.
    if (TextUtils.isEmpty(title)) {
      title = getArguments().getString("key_title");
    }
    if (this.titleColor != -1) {
      titleView.setTextColor(this.titleColor);
    }
    setTitle(title);
    // Menu ids of 0 or below mean no menu.
    if (menuRes > 0) {
      toolbar.inflateMenu(menuRes);
      toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }
    if (titleClickListener != null) {
      titleView.setOnClickListener(titleClickListener);
    }
    rootView.setVisibility(titleVisibility);
  }
  
  int navigationIconRes = R.drawable.ic_back;
  /**
   * -1 means no color was stored, so initView leaves the layout's own background.
   */
  private int toolbarBackgroundColor = -1;
  
  private View.OnClickListener navigationClickListener;
  
  private int titleColor = -1;
  
  @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
  
  
  private String title;
  /**
   * 标题
   */
  @BindView(R.id.toolbar_title) protected TextView titleView;
  private int menuRes;
  private Toolbar.OnMenuItemClickListener menuItemClickListener;
  private View.OnClickListener titleClickListener;
  
  public LAppBarFragment setTitle(String title) {
    if (titleView != null) {
      titleView.setText(title);
    } else {
      this.title = title;
    }
    return this;
  }
  
  public LAppBarFragment setTitleColor(int titleColor) {
    if (titleView != null) {
      titleView.setTextColor(titleColor);
    } else {
      this.titleColor = titleColor;
    }
    return this;
  }
  
  public LAppBarFragment setNavigationClickListener(View.OnClickListener navigationClickListener) {
    this.navigationClickListener = navigationClickListener;
    return this;
  }
  
  public LAppBarFragment setMenuRes(int menuRes) {
    this.menuRes = menuRes;
    return this;
  }
  
  public LAppBarFragment setMenuItemClickListener(Toolbar.OnMenuItemClickListener menuItemClickListener) {
    this.menuItemClickListener = menuItemClickListener;
    return this;
  }
  
  public LAppBarFragment setToolbarBackgroundColor(int toolbarBackgroundColor) {
    this.toolbarBackgroundColor = toolbarBackgroundColor;
    if (toolbar != null) {
      toolbar.setBackgroundColor(this.toolbarBackgroundColor);
    }
    return this;
  }
}
