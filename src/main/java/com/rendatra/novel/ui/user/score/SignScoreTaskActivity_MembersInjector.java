/*
 * Injects a SignScoreTaskActivity by handing the Provider of SignScorePresenter to
 * ActivityViewMembersInjector.injectPresenter. A null Provider fails the assert when assertions
 * are enabled, and a null activity throws NullPointerException.
 */
package com.rendatra.novel.ui.user.score;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignScoreTaskActivity_MembersInjector implements MembersInjector<SignScoreTaskActivity> {
  private final Provider<SignScorePresenter> presenterProvider;

  public SignScoreTaskActivity_MembersInjector(Provider<SignScorePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignScoreTaskActivity> create(
      Provider<SignScorePresenter> presenterProvider) {
    return new SignScoreTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignScoreTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed on, so the presenter is obtained inside injectPresenter.
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
