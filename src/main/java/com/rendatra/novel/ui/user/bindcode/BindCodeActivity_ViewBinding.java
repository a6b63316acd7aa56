/*
 * Binds tvRequestCode and etWriteCode on a BindCodeActivity to views under the given root, and
 * sends clicks on tvSumbitCode to onclick. unbind clears those fields and the listener, and works
 * only once per binding.
 */
package com.rendatra.novel.ui.user.bindcode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BindCodeActivity_ViewBinding<T extends BindCodeActivity> implements Unbinder {
  protected T target;

  private View viewSubmitCode;

  public BindCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvRequestCode = Utils.findRequiredViewAsType(source, R.id.tvRequestCode, "field 'tvRequestCode'", TextView.class);
    target.etWriteCode = Utils.findRequiredViewAsType(source, R.id.etWriteCode, "field 'etWriteCode'", EditText.class);
    // The submit view is kept in viewSubmitCode so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tvSumbitCode, "method 'onclick'");
    viewSubmitCode = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled,
    // which limits repeated bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRequestCode = null;
    target.etWriteCode = null;

    viewSubmitCode.setOnClickListener(null);
    viewSubmitCode = null;

    this.target = null;
  }
}
