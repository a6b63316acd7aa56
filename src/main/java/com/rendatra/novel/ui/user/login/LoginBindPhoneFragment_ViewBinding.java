/*
 * Butter Knife view binding for LoginBindPhoneFragment: it finds the four views by id, assigns
 * them to the fragment's fields, and routes clicks on getSms and bind to target.onClick. unbind
 * clears the fields and listeners, and a second unbind throws.
 */
package com.rendatra.novel.ui.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class LoginBindPhoneFragment_ViewBinding<T extends LoginBindPhoneFragment> implements Unbinder {
  
  protected T target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View getSmsView;
  private View bindView;

  public LoginBindPhoneFragment_ViewBinding(final T target,View source) {
    this.target = target;

    View view;

    /* 获取验证码 */
view = Utils.findRequiredView(source,      R.id.getSms, "field 'getSms' and method 'onClick'");

        target.getSms =
        Utils.castView(view ,R.id.getSms, "field 'getSms'",TextView.class);
        getSmsView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onClick(v);
          }
        });
    /* 验证码 */
    target.sms =
        Utils.findRequiredViewAsType(source,R.id.sms, "field 'sms'",EditText.class);
    /* 手机号码 */
    target.phone =
        Utils.findRequiredViewAsType(source,R.id.phone, "field 'phone'",EditText.class);

    /* 绑定 */
view = Utils.findRequiredView(source,      R.id.bind, "field 'bind' and method 'onClick'");

        target.bind =
        Utils.castView(view ,R.id.bind, "field 'bind'",TextView.class);
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onClick(v);
          }
        });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    /* 获取验证码 */
        target.getSms = null;
    /* 验证码 */
    target.sms = null;
    /* 手机号码 */
    target.phone = null;
    /* 绑定 */
        target.bind = null;
      getSmsView.setOnClickListener(null);
      getSmsView = null;
      bindView.setOnClickListener(null);
      bindView = null;
      
    // Clearing the target makes any later unbind fail fast at the guard.
    this.target = null;
  }
}
