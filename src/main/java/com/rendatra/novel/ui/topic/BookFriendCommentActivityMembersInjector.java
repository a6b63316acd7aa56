/*
 * Injects the presenter into a BookFriendCommentActivity through Dagger: injectMembers delegates
 * to injectActivity, which passes the stored presenter provider to
 * ActivityViewMembersInjector.injectPresenter. The provider is fixed at construction, either
 * through the constructor or the static create factory.
 */
package com.rendatra.novel.ui.topic;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookFriendCommentActivityMembersInjector implements MembersInjector<BookFriendCommentActivity> {
  private final Provider<BookFriendCommentTabsPresenter> presenterProvider;

  @Override
  public void injectMembers(BookFriendCommentActivity activity) {
    injectActivity(activity);
  }

  public BookFriendCommentActivityMembersInjector(Provider<BookFriendCommentTabsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookFriendCommentActivity> create(Provider<BookFriendCommentTabsPresenter> presenterProvider) {
    return new BookFriendCommentActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(BookFriendCommentActivity activity) {
    // A null activity is rejected with a NullPointerException instead of being passed on to the
    // injection call.
    if (activity != null) {
      ActivityViewMembersInjector.injectPresenter(activity, this.presenterProvider);
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
