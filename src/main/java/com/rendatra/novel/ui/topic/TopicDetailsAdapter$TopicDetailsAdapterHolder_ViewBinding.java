/*
 * Connects the comment row's view fields to the views in its inflated layout, and later releases
 * them. The constructor finds each view by id under the source view and assigns it to the
 * same-named field on the target holder. unbind sets all of those fields back to null and forgets
 * the target. Binding must happen before unbind, and unbind can run only once.
 */
package com.rendatra.novel.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class TopicDetailsAdapter$TopicDetailsAdapterHolder_ViewBinding<T extends TopicDetailsAdapter.TopicDetailsAdapterHolder>
        implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings were already
     * released.
     */
    protected T target;

    public TopicDetailsAdapter$TopicDetailsAdapterHolder_ViewBinding(T target, View source) {
        this.target = target;

        // If an id is absent from source or its view has a different class, the lookup throws an
        // exception that names the field. The comment item layout must keep these ids and types.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tvAuther, "field 'tvAuther'", TextView.class);
        target.tvCommmentContent = Utils.findRequiredViewAsType(source, R.id.tvCommmentContent, "field 'tvCommmentContent'", TextView.class);
        target.tvZanTime = Utils.findRequiredViewAsType(source, R.id.tvZanTime, "field 'tvZanTime'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
        target.ivCommImg1 = Utils.findRequiredViewAsType(source, R.id.ivCommImg1, "field 'ivCommImg1'", ImageView.class);
        target.ivCommImg2 = Utils.findRequiredViewAsType(source, R.id.ivCommImg2, "field 'ivCommImg2'", ImageView.class);
        target.ivCommImg3 = Utils.findRequiredViewAsType(source, R.id.ivCommImg3, "field 'ivCommImg3'", ImageView.class);
        // rlPic3 is bound as a RelativeLayout, a container rather than an image, so the layout
        // must use that class for this id.
        target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rlPic3, "field 'rlPic3'", RelativeLayout.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
        target.tvPicMore = Utils.findRequiredViewAsType(source, R.id.tvPicMore, "field 'tvPicMore'", TextView.class);
        target.ivGif1 = Utils.findRequiredViewAsType(source, R.id.ivGif1, "field 'ivGif1'", ImageView.class);
        target.ivGif2 = Utils.findRequiredViewAsType(source, R.id.ivGif2, "field 'ivGif2'", ImageView.class);
        target.ivGif3 = Utils.findRequiredViewAsType(source, R.id.ivGif3, "field 'ivGif3'", ImageView.class);
        target.tv_essence = Utils.findRequiredViewAsType(source, R.id.tv_essence, "field 'tv_essence'", TextView.class);
        // llPicShow must be a LinearLayout in the layout. It wraps the picture slots that the
        // holder shows or hides as a group.
        target.llPicShow = Utils.findRequiredViewAsType(source, R.id.llPicShow, "field 'llPicShow'", LinearLayout.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind from running against a holder whose fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvAuther = null;
        target.tvCommmentContent = null;
        target.tvZanTime = null;
        target.tvZan = null;
        target.ivCommImg1 = null;
        target.ivCommImg2 = null;
        target.ivCommImg3 = null;
        target.rlPic3 = null;
        target.ivShadow = null;
        target.tvPicMore = null;
        target.ivGif1 = null;
        target.ivGif2 = null;
        target.ivGif3 = null;
        target.tv_essence = null;
        target.llPicShow = null;
        target.tv_comment = null;

        // Forgetting the target last makes any further unbind call hit the guard above.
        this.target = null;
    }
}
