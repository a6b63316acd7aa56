/*
 * Click listener bound at creation to a comment view holder, a CommentUser and an adapter
 * position; a click calls the holder's onLikeClick with those values and the clicked view.
 */
package com.rendatra.novel.ui.book;

import android.view.View;

import com.x.service.entity.CommentUser;

final class CommentUserClickListener implements View.OnClickListener {
  private final CommentAdapter.ViewHolder holder;

  private final CommentUser user;

  /**
   * Fixed when the listener is created, so it is the position at bind time.
   */
  private final int position;

  private CommentUserClickListener(CommentAdapter.ViewHolder holder, CommentUser user,
      int position) {
    this.holder = holder;
    this.user = user;
    this.position = position;
  }

  public static View.OnClickListener create(CommentAdapter.ViewHolder holder, CommentUser user,
      int position) {
    return new CommentUserClickListener(holder, user, position);
  }

  @Override
  public void onClick(View p0) {
    holder.onLikeClick(user, position, p0);
  }
}
