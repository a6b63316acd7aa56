/*
 * Toolbar fragment that collects title, colors, navigation icon, menu, listeners, height and
 * background through chained setters and applies them when its view is built. Setters called
 * before the view exists only store the value. initView then reads the arguments made by
 * createArguments and applies the type-specific navigation, the title, menu and listeners, and
 * afterwards the background, font and height. Setters for title, title color, icon and background
 * also update a live view, while menu, listeners and height take effect only if set before
 * initView.
 */
package com.x.mvp.appbar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.x.mvp.R;
import com.x.mvp.base.view.fragment.FragmentView;

public class AppBarFragment extends FragmentView<AppBarPresenter> {
  
  private int titleVisibility = View.VISIBLE;
  
  /**
   * Type 1 enables the navigation icon. Any other value, including the default 0 when the key is
   * absent, leaves the toolbar without one.
   */
  public static Bundle createArguments(int type, String title) {
    Bundle arguments = new Bundle();
    arguments.putInt("key_type", type);
    arguments.putString("key_title", title);
    return arguments;
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.toolbar_actionbar;
  }
  
  @Override
  protected void initView() {
    // Assumes arguments were set, for example from createArguments. Without them getArguments()
    // returns null and this line throws.
    applyArguments(getArguments().getInt("key_type", 0));
    if (toolbarBackgroundRes != -1) {
      toolbar.setBackgroundResource(toolbarBackgroundRes);
    }
    if (titleView != null && customFont) {
      titleView.setIncludeFontPadding(false);
      titleView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceHanSerifCN-Bold.otf"));
    }
    // A height of 0 keeps the layout's own height.
    if ((toolbarHeight != 0) && rootView != null) {
      ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
      layoutParams.height = toolbarHeight;
      rootView.setLayoutParams(layoutParams);
    }
  }
  
  public AppBarFragment onVipClick() {
    customFont = true;
    return this;
  }
  
  @Override
  protected void injectPresenter() {
    getComponent().injectAppBarFragment(this);
  }
  
  private void applyArguments(int type) {
    switch (type) {
      case 1:
        // A zero icon id skips both the icon and the click listener, even for type 1.
        if(navigationIconRes!=0) {
          toolbar.setNavigationIcon(navigationIconRes);
          toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        break;
    }
    // A title stored before the view existed wins, and the argument title is used only when none
    // was stored.
    if (TextUtils.isEmpty(title)) {
      title = getArguments().getString("key_title");
    }
    // -1 marks that no color was stored. A color given once the view exists was already applied
    // directly by setTitleColor.
    if (this.titleColor != -1) {
      titleView.setTextColor(this.titleColor);
    }
    setTitle(title);
    // Only positive resource ids are inflated, so the default 0 means no menu.
    if (menuRes > 0) {
      toolbar.inflateMenu(menuRes);
      toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }
    if (titleClickListener != null) {
      titleView.setOnClickListener(titleClickListener);
    }
    rootView.setVisibility(titleVisibility);
  }
  
  int navigationIconRes= R.drawable.ic_back_black;
  boolean customFont=false;
  private int toolbarBackgroundRes=-1;
  
  public AppBarFragment setNavigationIcon(int navigationIconRes) {
    this.navigationIconRes = navigationIconRes;
    if(toolbar!=null) {
      toolbar.setNavigationIcon(navigationIconRes);
    }
    return this;
  }
  
  public AppBarFragment setToolbarBackground(int background) {
    this.toolbarBackgroundRes = background;
     if(toolbar!=null) {
      toolbar.setBackgroundResource(this.toolbarBackgroundRes);
    }
    return this;
  }
  
  private View.OnClickListener navigationClickListener;
  
  public AppBarFragment setTitleColor(int titleColor) {
    if(titleView!=null) {
      titleView.setTextColor(titleColor);
    } else {
      this.titleColor = titleColor;
    }
    return this;
  }
  
  @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
  private int titleColor=-1;
  
  
  private String title;
  /**
   * 标题
   */
  @BindView(R.id.toolbar_title) protected TextView titleView;
  private int menuRes;
  private int toolbarHeight;
  private Toolbar.OnMenuItemClickListener menuItemClickListener;
  private View.OnClickListener titleClickListener;
  
  public AppBarFragment setTitle(String title) {
    if (titleView != null) {
      titleView.setText(title);
    } else {
      this.title = title;
    }
    return this;
  }
  
  public AppBarFragment setMenuRes(int menuRes) {
    this.menuRes = menuRes;
    return this;
  }
  
  public AppBarFragment setNavigationClickListener(View.OnClickListener navigationClickListener) {
    this.navigationClickListener = navigationClickListener;
    return this;
  }
  
  public AppBarFragment setMenuItemClickListener(Toolbar.OnMenuItemClickListener menuItemClickListener) {
    this.menuItemClickListener = menuItemClickListener;
    return this;
  }
  
  public AppBarFragment setToolbarHeight(int toolbarHeight) {
    this.toolbarHeight = toolbarHeight;
    return this;
  }
}
