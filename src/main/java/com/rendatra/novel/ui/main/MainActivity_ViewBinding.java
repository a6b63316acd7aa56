/*
 * Binds the views of a main screen layout to fields of a MainActivity and wires two click
 * handlers. The constructor looks each view up by ID in the given root view, casts it where a
 * specific type is needed, and assigns it to the target. The text views for select-all and delete
 * get listeners that forward clicks to the target's methods. unbind() reverses this and may be
 * called only once per binding.
 */
package com.rendatra.novel.ui.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;
import com.x.mvp.widget.cycleview.BaseViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can remove the listener from the same view it was attached to.
   */
  private View viewShelfSelectAll;

  private View viewShelfDelete;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vShelfMask = Utils.findRequiredView(source, R.id.vShelfMask, "field 'vShelfMask'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", LinearGradientTextTabLayout.class);
    target.mBookshelfBottomBar = Utils.findRequiredView(source, R.id.bottom_bar_shelf, "field 'mBookshelfBottomBar'");
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.tabpager, "field 'tabPager'", BaseViewPager.class);
    target.sideMenuContainer = Utils.findRequiredViewAsType(source, R.id.side_menu_container, "field 'sideMenuContainer'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.vsSex = Utils.findRequiredViewAsType(source, R.id.vs_sex, "field 'vsSex'", ViewStub.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both if the
    // ID is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_shelf_select_all, "field 'mShelfSelectAll' and method 'clickShelfSelectAll'");
    target.mShelfSelectAll = Utils.castView(view, R.id.tv_shelf_select_all, "field 'mShelfSelectAll'", TextView.class);
    viewShelfSelectAll = view;
    // The debouncing listener filters rapid repeated taps before calling the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickShelfSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shelf_delete, "field 'mShelfDelete' and method 'clickShelfDelete'");
    target.mShelfDelete = Utils.castView(view, R.id.tv_shelf_delete, "field 'mShelfDelete'", TextView.class);
    viewShelfDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickShelfDelete();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vShelfMask = null;
    target.tabLayout = null;
    target.mBookshelfBottomBar = null;
    target.tabPager = null;
    target.sideMenuContainer = null;
    target.drawerLayout = null;
    target.vsSex = null;
    target.mShelfSelectAll = null;
    target.mShelfDelete = null;

    // Listeners are removed so these views no longer hold handlers that reference the target.
    viewShelfSelectAll.setOnClickListener(null);
    viewShelfSelectAll = null;
    viewShelfDelete.setOnClickListener(null);
    viewShelfDelete = null;

    // Cleared last, marking this binding as spent.
    this.target = null;
  }
}
