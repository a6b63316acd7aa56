/*
 * ButterKnife binding for a download row holder. The constructor finds seven views in the row by
 * id and stores them in the holder's fields. unbind nulls those same fields and drops the target
 * reference.
 */
package com.rendatra.novel.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendatra.novel.R;

public class DownloadActivity$DownloadHolder_ViewBinding<T extends DownloadActivity.DownloadHolder> implements Unbinder {
  protected T target;

  public DownloadActivity$DownloadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing from the row layout or
    // the view has another type. The item layout must therefore keep all seven ids with these view
    // types.
    target.progressText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.propress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.propress, "field 'propress'", TextView.class);
    target.ll_download = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'll_download'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressText = null;
    target.progressBar = null;
    target.title = null;
    target.cover = null;
    target.author = null;
    target.propress = null;
    target.ll_download = null;

    // Clearing target releases the holder and makes any later unbind hit the check above.
    this.target = null;
  }
}
