/*
 * ButterKnife binding that fills RankLstHolderHome's cover ImageView and its two TextViews from
 * the item view. The lookups are required and type-checked, so a missing or mistyped view fails
 * while binding. unbind clears the three fields and the target, and calling it again throws
 * IllegalStateException.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class RankLstHolderHome_ViewBinding<T extends RankLstHolderHome> implements Unbinder {
    protected T target;

    public RankLstHolderHome_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_bookname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
        target.tv_introduce = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_icon = null;
        target.tv_bookname = null;
        target.tv_introduce = null;

        this.target = null;
    }
}
