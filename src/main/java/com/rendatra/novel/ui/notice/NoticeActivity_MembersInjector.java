/*
 * Gives a NoticeActivity its presenter from a Provider of NoticeActivityPresenter. injectMembers
 * forwards to injectActivity, which rejects null and then hands the activity and provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.notice;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<NoticeActivityPresenter> presenterProvider;

  public NoticeActivity_MembersInjector(
      Provider<NoticeActivityPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeActivity> create(
      Provider<NoticeActivityPresenter> presenterProvider) {
    return new NoticeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(NoticeActivity instance) {
    // A null activity throws a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
