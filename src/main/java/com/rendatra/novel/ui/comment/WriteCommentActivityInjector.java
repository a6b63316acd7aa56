/*
 * Injects the presenter into a WriteCommentActivity. injectMembers casts its argument and
 * delegates to injectPresenter, which rejects null and hands the activity and presenterProvider to
 * ActivityViewMembersInjector.
 */
package com.rendatra.novel.ui.comment;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

public final class WriteCommentActivityInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<WriteCommentPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a WriteCommentActivity fails here with ClassCastException.
    injectPresenter((WriteCommentActivity) instance);
  }

  public WriteCommentActivityInjector(
      javax.inject.Provider<WriteCommentPresenter> presenterProvider) {
    // Checked only when assertions are enabled, so a null provider may otherwise surface later.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WriteCommentActivity> create(
      javax.inject.Provider<WriteCommentPresenter> presenterProvider) {
    return new WriteCommentActivityInjector(presenterProvider);
  }

 public void injectPresenter(WriteCommentActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(activity, presenterProvider);
  }
}
