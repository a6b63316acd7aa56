/*
 * Wires the login fragment's views. The constructor looks up each required view in the inflated
 * source, stores it in the fragment's fields and attaches debouncing click listeners that forward
 * to onClick or gotoAgree. The clickable views are also kept privately, so unbind can detach their
 * listeners after clearing the fragment's fields. A missing or wrongly typed view fails the lookup
 * with the quoted field or method description.
 */
package com.rendatra.novel.ui.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * These are kept apart from the target fields because qqLogin and gotoAgree get listeners but
   * have no field in the fragment, and unbind must reach every view that got a listener.
   */
  private View viewClear;

  private View viewNext;

  private View viewWxLogin;

  private View viewBtnLogin;

  private View viewQqLogin;

  private View viewGotoAgree;

  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = view;
    viewClear = view;
    // Each listener forwards to the same onClick, which tells the views apart by id. The
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLogin, "field 'wxLogin' and method 'onClick'");
    target.wxLogin = Utils.castView(view, R.id.wxLogin, "field 'wxLogin'", TextView.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_wx_login = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'll_wx_login'", LinearLayout.class);
    target.vcode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click, since the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.qqLogin, "method 'onClick'");
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoAgree, "method 'gotoAgree'");
    viewGotoAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAgree();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.clear = null;
    target.next = null;
    target.wxLogin = null;
    target.ll_wx_login = null;
    target.vcode = null;
    target.btn_login = null;

    // Detaching the listeners stops these views from pointing back to the fragment after
    // unbinding.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewGotoAgree.setOnClickListener(null);
    viewGotoAgree = null;

    this.target = null;
  }
}
