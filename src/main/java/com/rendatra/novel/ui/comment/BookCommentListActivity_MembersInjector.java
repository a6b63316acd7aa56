/*
 * Dagger MembersInjector that gives a BookCommentListActivity its presenter. create wraps a
 * presenter Provider, and injectMembers rejects a null activity before passing the activity and
 * that Provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.comment;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookCommentListActivity_MembersInjector
    implements MembersInjector<BookCommentListActivity> {
  private final Provider<BookCommentListPresenter> presenterProvider;

  public BookCommentListActivity_MembersInjector(
      Provider<BookCommentListPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as it is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookCommentListActivity> create(
      Provider<BookCommentListPresenter> presenterProvider) {
    return new BookCommentListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookCommentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
