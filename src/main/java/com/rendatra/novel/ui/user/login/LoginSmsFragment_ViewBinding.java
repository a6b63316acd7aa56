/*
 * Binds the SMS login fragment's phone label, edit icon, code field and commit button. Both
 * clickable views get debouncing listeners that forward to the fragment's onClick. unbind clears
 * the fields and listeners and may run only once.
 */
package com.rendatra.novel.ui.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class LoginSmsFragment_ViewBinding<T extends LoginSmsFragment> implements Unbinder {
  protected T target;

  private View viewPhoneEdit;

  private View viewCommit;

  public LoginSmsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit' and method 'onClick'");
    target.phoneEdit = Utils.castView(view, R.id.phoneEdit, "field 'phoneEdit'", ImageView.class);
    viewPhoneEdit = view;
    // The fragment's onClick only handles the commit id, so this click reaches it but matches no
    // case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    viewCommit = view;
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
    // Rejects a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.phoneEdit = null;
    target.sms = null;
    target.commit = null;

    // Removing the listeners drops the views' references back to the fragment.
    viewPhoneEdit.setOnClickListener(null);
    viewPhoneEdit = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
