/*
 * Fragment host for a TransAppBarBuilder. It stores the builder, picks the centred layout when the
 * type is 2 and the default layout otherwise, and lets the builder fill the bound toolbar and
 * slots in initView. The type is kept both on the builder and in the arguments, so the layout
 * choice still works when the builder reference is absent, but the slot binding is then skipped.
 */
package com.x.mvp.appbar;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.x.mvp.R;
import com.x.mvp.base.view.fragment.FragmentView;

public class TransAppBarFragment extends FragmentView<AppBarPresenter> {
  
  @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
  @BindView(R.id.center_space) protected LinearLayout centerSpace;
  @BindView(R.id.right_space) protected LinearLayout rightSpace;
  @BindView(R.id.left_space) protected LinearLayout leftSpace;
  
  public TransAppBarFragment() {
  
  }
  
  public void setBuilder(TransAppBarBuilder builder) {
    this.builder = builder;
    Bundle param = new Bundle();
    // Replaces any previous arguments with a bundle that holds only the type.
    param.putInt("type", builder.getType());
    setArguments(param);
  }
  
  public int onVipClick() {
    if (builder == null) {
      // no builder: read the type from the arguments
      Bundle args = getArguments();
      if (args != null) {
        return args.getInt("type");
      }
      // With no builder and no arguments the result is 0, which selects the default layout.
      return 0;
    } else {
      return builder.getType();
    }
  }
  
  @Override
  protected void injectPresenter() {
    getComponent().injectTransAppBarFragment(this);
  }
  
  @Override
  protected int getLayoutId() {
    if (onVipClick() == 2) {
      return R.layout.toolbar_appbar_center;
    }
    return R.layout.toolbar_appbar;
  }
  
  @Override
  protected void initView() {
    // Without a builder the toolbar keeps only what the layout itself defines.
    if (builder != null) {
      builder.bindToolbar(toolbar, centerSpace, rightSpace, leftSpace);
    }
  }
  
  public LinearLayout getRightSpace() {
    return rightSpace;
  }
  
  TransAppBarBuilder builder;
  int navigationIconRes = R.drawable.ic_back;
  
  public LinearLayout getLeftSpace() {
    return leftSpace;
  }

  /** The back icon of the centred layout (type 2); null in the default layout. */
  public View getNavigationIconView() {
    return rootView.findViewById(R.id.toolbar_navigation);
  }

  /** The title of the centred layout (type 2); null in the default layout. */
  public TextView getTitleView() {
    return rootView.findViewById(R.id.toolbar_title);
  }
  
}
