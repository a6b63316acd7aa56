/*
 * Binds PersonDataActivity's seven view fields to views under a root. The rows rlChangeHead,
 * rlNickName and rlSex each get a debouncing listener that calls target.onClick. Those three views
 * are also kept in private fields so that unbind can remove their listeners after clearing the
 * target's fields. A second unbind throws.
 */
package com.rendatra.novel.ui.user.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class PersonDataActivity_ViewBinding<T extends PersonDataActivity> implements Unbinder {
  protected T target;

  private View viewChangeHead;

  private View viewNickName;

  private View viewSex;

  public PersonDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The row is looked up once as a plain View and then cast, because the same view serves both
    // as the field and as the click source; castView fails if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlChangeHead, "field 'rlChangeHead' and method 'onClick'");
    target.rlChangeHead = Utils.castView(view, R.id.rlChangeHead, "field 'rlChangeHead'", RelativeLayout.class);
    viewChangeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickName, "field 'rlNickName' and method 'onClick'");
    target.rlNickName = Utils.castView(view, R.id.rlNickName, "field 'rlNickName'", RelativeLayout.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field ivHead is bound to the id ivHeadPerson, so the layout must contain that id rather
    // than one named after the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHeadPerson, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlChangeHead = null;
    target.rlNickName = null;
    target.rlSex = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvPhoneNum = null;
    target.tvSex = null;

    // The listeners are removed so that these views no longer reference the activity after unbind.
    viewChangeHead.setOnClickListener(null);
    viewChangeHead = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewSex.setOnClickListener(null);
    viewSex = null;

    this.target = null;
  }
}
