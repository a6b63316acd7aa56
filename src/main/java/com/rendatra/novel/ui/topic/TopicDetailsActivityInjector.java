/*
 * Supplies a TopicDetailsActivity with its presenter for Dagger: create wraps a presenter
 * provider, and injectMembers hands the activity and that provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.topic;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicDetailsActivityInjector implements MembersInjector<TopicDetailsActivity> {
  private final Provider<TopicDetailsPresenter> presenterProvider;

  public TopicDetailsActivityInjector(Provider<TopicDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicDetailsActivity> create(
      Provider<TopicDetailsPresenter> presenterProvider) {
    return new TopicDetailsActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailsActivity instance) {
    // A null activity fails with a NullPointerException before the injection helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
