/*
 * Connects each view field of a BookCityChoicePopularityAdapter holder to the view with the
 * matching id inside one item layout, and later clears those fields again. The constructor looks
 * up all seventeen views under the given root and stores them on the holder. unbind sets the same
 * seventeen fields to null and then drops the holder reference, so it can succeed only once after
 * construction.
 */
package com.rendatra.novel.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

// CHECKSTYLE:OFF
public class BookCityChoicePopularityAdapter$BookCityChoiceEditorHolder_ViewBinding<T extends BookCityChoicePopularityAdapter.BookCityChoiceEditorHolder> implements Unbinder {
  /**
   * The holder being bound; it is null once unbind has run, and unbind uses that as its
   * already-cleared marker.
   */
  protected T target;

  /**
   * source is the root of the inflated item, and every lookup searches below it, so that layout
   * must contain each id named here.
   */
  public BookCityChoicePopularityAdapter$BookCityChoiceEditorHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tv_rankname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rankname, "field 'tv_rankname'", TextView.class);
    target.iv_booklist1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_booklist1, "field 'iv_booklist1'", ImageView.class);
    target.tv_bookname = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_tag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.iv_booklist2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_booklist2, "field 'iv_booklist2'", ImageView.class);
    target.tv_bookname2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname2, "field 'tv_bookname2'", TextView.class);
    target.tv_author2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_author2, "field 'tv_author2'", TextView.class);
    target.tv_tag2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.iv_booklist3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_booklist3, "field 'iv_booklist3'", ImageView.class);
    target.tv_bookname3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bookname3, "field 'tv_bookname3'", TextView.class);
    target.tv_author3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_author3, "field 'tv_author3'", TextView.class);
    target.tv_tag3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tv_tag3'", TextView.class);
    target.rl_ranklist = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_ranklist, "field 'rl_ranklist'", RelativeLayout.class);
    target.rl_layou1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_layou1, "field 'rl_layou1'", RelativeLayout.class);
    target.rl_layou2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_layou2, "field 'rl_layou2'", RelativeLayout.class);
    target.rl_layou3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_layou3, "field 'rl_layou3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step of the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_rankname = null;
    target.iv_booklist1 = null;
    target.tv_bookname = null;
    target.tv_author = null;
    target.tv_tag = null;
    target.iv_booklist2 = null;
    target.tv_bookname2 = null;
    target.tv_author2 = null;
    target.tv_tag2 = null;
    target.iv_booklist3 = null;
    target.tv_bookname3 = null;
    target.tv_author3 = null;
    target.tv_tag3 = null;
    target.rl_ranklist = null;
    target.rl_layou1 = null;
    target.rl_layou2 = null;
    target.rl_layou3 = null;

    // Clearing target marks this binding as spent and stops it from keeping the holder reachable.
    this.target = null;
  }
}
