/*
 * Dagger members injector for PointDetialActivity. It holds the PointDetialPresenter provider
 * given at construction, and injectMembers passes the activity and provider on to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter from the provider into a PointDetialActivity.
 */
public final class PointDetialActivity_MembersInjector implements MembersInjector<PointDetialActivity> {
  private final Provider<PointDetialPresenter> presenterProvider;

  public PointDetialActivity_MembersInjector(Provider<PointDetialPresenter> presenterProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider is kept without
    // complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PointDetialActivity> create(Provider<PointDetialPresenter> presenterProvider) {
    return new PointDetialActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PointDetialActivity instance) {
    // A null activity stops here with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
