/*
 * Binds the picture holder's two image fields by looking up their ids in the item view, and fails
 * if either view is missing; unbind nulls both fields and the stored target.
 */
package com.rendatra.novel.ui.comment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class CommentPicAdapter$ViewHolder_ViewBinding<T extends CommentPicAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CommentPicAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPic = null;
        target.ivGif = null;

        this.target = null;
    }
}
