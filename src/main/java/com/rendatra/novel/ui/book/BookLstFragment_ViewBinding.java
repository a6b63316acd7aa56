/*
 * Connects twenty-six view fields of a BookLstFragment to views found by id under a source view,
 * and unbind sets all of them back to null. The source must already hold a layout with every one
 * of these ids, since each lookup is required and fails at once if its view is missing. unbind
 * works only once, because it clears target, and a repeated call hits the guard.
 */
package com.rendatra.novel.ui.book;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatra.novel.R;

public class BookLstFragment_ViewBinding<T extends BookLstFragment> implements Unbinder {
  /**
   * Held from construction until unbind; the null check in unbind relies on it.
   */
  protected T target;

  public BookLstFragment_ViewBinding(T target, View source) {
    this.target = target;

    // emptyView and searchView are plain Views, so they need no type check; the fields after them
    // use findRequiredViewAsType, which also casts to the given class and names the field in its
    // error.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.searchView = Utils.findRequiredView(source, R.id.searchView, "field 'searchView'");
    // The fields from here on are typed, so a view with the right id but the wrong class fails at
    // binding time and not later in the fragment.
    target.nsView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", NestedScrollView.class);
    target.rvRecommendBook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvRecommendBook, "field 'rvRecommendBook'", RecyclerView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.intro = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.wordCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
    target.major = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
    target.icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvJoinseShelf = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvJoinseShelf, "field 'tvJoinseShelf'", TextView.class);
    target.tvGoRead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvGoRead, "field 'tvGoRead'", TextView.class);
    target.llTagAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llTagAll, "field 'llTagAll'", LinearLayout.class);
    target.tvSearchTagName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSearchTagName, "field 'tvSearchTagName'", TextView.class);
    target.rcyTagList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcyTagList, "field 'rcyTagList'", RecyclerView.class);
    // The tag list, book list and percentage list are separate RecyclerViews, each bound by its
    // own id.
    target.rcyBookList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcyBookList, "field 'rcyBookList'", RecyclerView.class);
    target.tvPercentage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPercentage, "field 'tvPercentage'", TextView.class);
    target.rcyPercentage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcyPercentage, "field 'rcyPercentage'", RecyclerView.class);
    target.llResult = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
    target.ivLine = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    target.tvTagName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    target.ivItemLine = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivItemLine, "field 'ivItemLine'", ImageView.class);
    target.ivItemLine2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivItemLine2, "field 'ivItemLine2'", ImageView.class);
    target.ivItemLine3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivItemLine3, "field 'ivItemLine3'", ImageView.class);
    target.llBookDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llBookDetail, "field 'llBookDetail'", LinearLayout.class);
    target.llPercentage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llPercentage, "field 'llPercentage'", LinearLayout.class);
  }

  /**
   * Must be called after the constructor, and only once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to its views, so they are not kept after
    // the view goes away.
    target.emptyView = null;
    target.searchView = null;
    target.nsView = null;
    target.rvRecommendBook = null;
    target.title = null;
    target.author = null;
    target.intro = null;
    target.wordCount = null;
    target.major = null;
    target.icon = null;
    target.tvJoinseShelf = null;
    target.tvGoRead = null;
    target.llTagAll = null;
    target.tvSearchTagName = null;
    target.rcyTagList = null;
    target.rcyBookList = null;
    target.tvPercentage = null;
    target.rcyPercentage = null;
    target.llResult = null;
    target.ivLine = null;
    target.tvTagName = null;
    target.ivItemLine = null;
    target.ivItemLine2 = null;
    target.ivItemLine3 = null;
    target.llBookDetail = null;
    target.llPercentage = null;

    // Clearing target last makes a repeated unbind throw at the guard instead of nulling the
    // fields again.
    this.target = null;
  }
}
