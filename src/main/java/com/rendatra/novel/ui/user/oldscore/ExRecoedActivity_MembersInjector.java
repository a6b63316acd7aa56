/*
 * Dagger members injector for ExRecoedActivity. It keeps the ExRecordPresenter provider given at
 * construction, and injectMembers passes the activity and that provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.user.oldscore;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter from the provider into a ExRecoedActivity.
 */
public final class ExRecoedActivity_MembersInjector implements MembersInjector<ExRecoedActivity> {
  private final Provider<ExRecordPresenter> presenterProvider;

  public ExRecoedActivity_MembersInjector(Provider<ExRecordPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExRecoedActivity> create(Provider<ExRecordPresenter> presenterProvider) {
    return new ExRecoedActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExRecoedActivity instance) {
    // A null activity throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
