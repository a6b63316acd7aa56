/*
 * Fills the five views of a FoundAdapter.FoundAdapterHeadHolder, namely banner, button list, more
 * link, comment list and vertical text switcher, from the item view, and clears each in unbind.
 */
package com.rendatra.novel.ui.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.rendatra.novel.R;
import com.rendatra.novel.widget.TextVerticalSwitcherRedEnvelope;

public class FoundAdapter$FoundAdapterHeadHolder_ViewBinding<T extends FoundAdapter.FoundAdapterHeadHolder> implements Unbinder {
  protected T target;

  public FoundAdapter$FoundAdapterHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Field and id names differ here: bannerRecycler reads R.id.recycler and recycler_view reads
    // R.id.recycler_view_button, so renaming either side needs care.
    target.bannerRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'bannerRecycler'", BannerLayout.class);
    target.recycler_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view_button, "field 'recycler_view'", RecyclerView.class);
    target.tv_book_comment_more = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_book_comment_more, "field 'tv_book_comment_more'", TextView.class);
    target.rv_book_comment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_book_comment, "field 'rv_book_comment'", RecyclerView.class);
    // The view with id switchtv_switcher must be a TextVerticalSwitcherRedEnvelope, or the lookup
    // fails.
    target.mTextVerticalSwitcher = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.switchtv_switcher, "field 'mTextVerticalSwitcher'", TextVerticalSwitcherRedEnvelope.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bannerRecycler = null;
    target.recycler_view = null;
    target.tv_book_comment_more = null;
    target.rv_book_comment = null;
    target.mTextVerticalSwitcher = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
