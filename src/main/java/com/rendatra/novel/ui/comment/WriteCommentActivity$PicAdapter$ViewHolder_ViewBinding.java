/*
 * ButterKnife binding for one picture cell: the constructor resolves ivPic, ivDelete and ivGif
 * from the cell view into the holder, and unbind nulls them and the target, so a second unbind
 * throws IllegalStateException. Each of the three ids must be present in the cell layout, or the
 * lookup throws.
 */
package com.rendatra.novel.ui.comment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class WriteCommentActivity$PicAdapter$ViewHolder_ViewBinding<T extends WriteCommentActivity.PicAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public WriteCommentActivity$PicAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPic = null;
        target.ivDelete = null;
        target.ivGif = null;

        this.target = null;
    }
}
