/*
 * Injects the presenter into a TopicSquareActivity through Dagger: injectMembers forwards to
 * injectActivity, which passes the stored TopicSquarePresenter provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.topic;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicSquareActivityMembersInjector implements MembersInjector<TopicSquareActivity> {
  private final Provider<TopicSquarePresenter> presenterProvider;

  @Override
  public void injectMembers(TopicSquareActivity activity) {
    injectActivity(activity);
  }

  public TopicSquareActivityMembersInjector(Provider<TopicSquarePresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicSquareActivity> create(Provider<TopicSquarePresenter> presenterProvider) {
    return new TopicSquareActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(TopicSquareActivity activity) {
    // A null activity ends in a NullPointerException instead of an injection call.
    if (activity != null) {
      ActivityViewMembersInjector.injectPresenter(activity, this.presenterProvider);
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
