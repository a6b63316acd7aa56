/*
 * Binds and releases the views of one HeTopicAdapter.ViewHolder. The constructor looks up each
 * view by id in the item layout and assigns it to the matching holder field, and unbind nulls
 * those same fields and then drops the target. A binding can be unbound only once, because a
 * second call finds target already null and throws. Every field set in the constructor is cleared
 * in unbind, so a view added to one list must also be added to the other.
 */
package com.rendatra.novel.ui.user.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class HeTopicAdapter$ViewHolder_ViewBinding<T extends HeTopicAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    public HeTopicAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in that error message.
        target.ivHead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvAuther = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
        target.ivVip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
        target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTopicContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTopicContent, "field 'tvTopicContent'", TextView.class);
        target.tvTopicName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
        target.llPicShow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);
        target.ivGif1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivGif1, "field 'ivGif1'", ImageView.class);
        target.ivGif2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivGif2, "field 'ivGif2'", ImageView.class);
        target.ivGif3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivGif3, "field 'ivGif3'", ImageView.class);
        target.ivCommImg1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
        target.ivCommImg2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
        target.rlPic3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
        target.ivCommImg3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
        target.ivShadow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
        target.tvPicMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the references lets the row's views be collected even while the holder object
        // is still referenced.
        target.ivHead = null;
        target.tvAuther = null;
        target.ivVip = null;
        target.tvTime = null;
        target.tvTopicContent = null;
        target.tvTopicName = null;
        target.llPicShow = null;
        target.ivGif1 = null;
        target.ivGif2 = null;
        target.ivGif3 = null;
        target.ivCommImg1 = null;
        target.ivCommImg2 = null;
        target.rlPic3 = null;
        target.ivCommImg3 = null;
        target.ivShadow = null;
        target.tvPicMore = null;

        // Setting target to null last is what makes any later unbind call throw.
        this.target = null;
    }
}
