/*
 * List item click listener bound to one activity and one BookListsBean. Each click passes that
 * book, the adapter view, the row view, the position and the id to the activity's
 * onCatalogueItemClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;
import android.widget.AdapterView;

import com.x.service.entity.BookListsBean;

final class ChapterItemClickListener implements AdapterView.OnItemClickListener {
  private final BookChapterActivity activity;

  private final BookListsBean bean;

  private ChapterItemClickListener(BookChapterActivity activity, BookListsBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  /**
   * The book is captured here, so this listener keeps reporting the same book even if the activity
   * later shows another.
   */
  public static AdapterView.OnItemClickListener create(BookChapterActivity activity, BookListsBean bean) {
    return new ChapterItemClickListener(activity, bean);
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view, int i, long l) {
    activity.onCatalogueItemClick(bean, adapterView, view, i, l);
  }
}
