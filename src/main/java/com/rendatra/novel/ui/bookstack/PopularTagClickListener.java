/*
 * Binds one TagList.Tag to a click listener. A click calls the fragment's openCategory with the
 * captured tag and the clicked view, so each tag view needs its own listener instance.
 */
package com.rendatra.novel.ui.bookstack;

import android.view.View;

import com.x.service.entity.TagList;

final class PopularTagClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    fragment.openCategory(tag,view); 
  }

  private PopularTagClickListener(CatTabWithPopularFragment fragment, TagList.Tag tag) {
    this.fragment = fragment;
    this.tag = tag;
  }

  public static View.OnClickListener create(CatTabWithPopularFragment fragment,
      TagList.Tag tag) {
    return new PopularTagClickListener(fragment, tag);
  }

  private final CatTabWithPopularFragment fragment;

  private final TagList.Tag tag;
}
