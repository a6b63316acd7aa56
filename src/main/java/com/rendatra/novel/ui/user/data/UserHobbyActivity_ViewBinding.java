/*
 * Looks up the thirteen views that UserHobbyActivity declares with @BindView and assigns each one
 * to its field by resource id. unbind sets all thirteen fields and the target to null. Because the
 * target is cleared, a second unbind throws IllegalStateException instead of repeating the work.
 */
package com.rendatra.novel.ui.user.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class UserHobbyActivity_ViewBinding<T extends UserHobbyActivity> implements Unbinder {
  protected T target;

  public UserHobbyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or has another type, so the layout must
    // contain every id listed here.
    target.rcyBoyLook = Utils.findRequiredViewAsType(source, R.id.rcyBoyLook, "field 'rcyBoyLook'", RecyclerView.class);
    target.rcyGirlLook = Utils.findRequiredViewAsType(source, R.id.rcyGirlLook, "field 'rcyGirlLook'", RecyclerView.class);
    // The field rcyPress is bound to R.id.rcyPublish, so any rename must keep this pairing and the
    // matching @BindView annotation in step.
    target.rcyPress = Utils.findRequiredViewAsType(source, R.id.rcyPublish, "field 'rcyPress'", RecyclerView.class);
    target.tvHobbyTips = Utils.findRequiredViewAsType(source, R.id.tvHobbyTips, "field 'tvHobbyTips'", TextView.class);
    target.tvBoyLook = Utils.findRequiredViewAsType(source, R.id.tvBoyLook, "field 'tvBoyLook'", TextView.class);
    target.tvGirlLook = Utils.findRequiredViewAsType(source, R.id.tvGirlLook, "field 'tvGirlLook'", TextView.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.ivManSel = Utils.findRequiredViewAsType(source, R.id.iv_man_sel, "field 'ivManSel'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.ivWomnSel = Utils.findRequiredViewAsType(source, R.id.iv_woman_sel, "field 'ivWomnSel'", ImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity no longer references the bound views after
    // unbinding.
    target.rcyBoyLook = null;
    target.rcyGirlLook = null;
    target.rcyPress = null;
    target.tvHobbyTips = null;
    target.tvBoyLook = null;
    target.tvGirlLook = null;
    target.ivMan = null;
    target.ivManSel = null;
    target.tvMan = null;
    target.ivWoman = null;
    target.ivWomnSel = null;
    target.tvWoman = null;
    target.tvPublish = null;

    this.target = null;
  }
}
