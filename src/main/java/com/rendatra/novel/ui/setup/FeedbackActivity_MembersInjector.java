/*
 * Supplies FeedbackActivity with its FeedbackPresenter. Dagger calls injectMembers, which goes
 * through injectActivity. That method rejects a null activity and then passes the activity and
 * presenterProvider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.setup;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise null is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FeedbackActivity instance) {
    // A null activity fails here instead of reaching the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
