/*
 * Finds the picture, delete and gif image views of one picture cell in the comment dialog and
 * assigns them to the holder's fields, failing if any id is missing. unbind nulls those fields and
 * then the target, so a second call throws instead of clearing again.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class CommentMsgDialog$PicAdapter$ViewHolder_ViewBinding<T extends CommentMsgDialog.PicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommentMsgDialog$PicAdapter$ViewHolder_ViewBinding(T target, View source) {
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
