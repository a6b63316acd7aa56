/*
 * Dagger members injector for PointActivity. It stores the PointPresenter provider, and
 * injectMembers gives the activity and that provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter from the provider into a PointActivity.
 */
public final class PointActivity_MembersInjector implements MembersInjector<PointActivity> {
  private final Provider<PointPresenter> presenterProvider;

  public PointActivity_MembersInjector(Provider<PointPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PointActivity> create(Provider<PointPresenter> presenterProvider) {
    return new PointActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PointActivity instance) {
    // A null activity throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
