/*
 * ButterKnife binding for a reply row: the constructor looks up each view id under the row's root
 * view and writes it into the matching ReplayAdapter.ViewHolder field, and unbind clears those
 * fields again. The holder stays in target between the two calls, so unbind can succeed only once.
 */
package com.rendatra.novel.ui.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class ReplayAdapter$ViewHolder_ViewBinding<T extends ReplayAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ReplayAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the inflated layout or belongs to
        // a view of another class; the quoted field name goes into that error, so every id listed
        // here must exist in the row layout.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
        target.tvCommmentContent = Utils.findRequiredViewAsType(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
        target.rcyPicList = Utils.findRequiredViewAsType(source, R.id.rcyPicList, "field 'rcyPicList'", RecyclerView.class);
        target.tvZanTime = Utils.findRequiredViewAsType(source, R.id.tvZanTime, "field 'tvZanTime'", TextView.class);
        target.rlZan = Utils.findRequiredViewAsType(source, R.id.rlZan, "field 'rlZan'", RelativeLayout.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
        target.ivEssence = Utils.findRequiredViewAsType(source, R.id.ivEssence, "field 'ivEssence'", ImageView.class);
        target.ivDetailLine = Utils.findRequiredViewAsType(source, R.id.ivDetailLine, "field 'ivDetailLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvAuther = null;
        target.tvCommmentContent = null;
        target.rcyPicList = null;
        target.tvZanTime = null;
        target.rlZan = null;
        target.tvZan = null;
        target.ivZan = null;
        target.rlComment = null;
        target.ivEssence = null;
        target.ivDetailLine = null;

        // Dropping the reference lets the holder be collected and marks this binding as spent.
        this.target = null;
    }
}
