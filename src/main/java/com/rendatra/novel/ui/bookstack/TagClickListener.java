/*
 * Click callback for the tag adapter that forwards each click, along with its view and position,
 * to the TagsFragment given to create, after casting the clicked item to TagList.Tag.
 */
package com.rendatra.novel.ui.bookstack;

import android.view.View;

import com.x.mvp.base.recycler.BaseRecyclerAdapter;
import com.x.service.entity.TagList;

final class TagClickListener
    implements BaseRecyclerAdapter.OnItemClickCallback {
  private final TagsFragment fragment;

  private TagClickListener(TagsFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickCallback create(TagsFragment fragment) {
    return new TagClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, Object item, int position) {
    // An item that is not a TagList.Tag makes this cast throw ClassCastException.
    fragment.onTagClicked(view, (TagList.Tag) item, position);
  }
}
