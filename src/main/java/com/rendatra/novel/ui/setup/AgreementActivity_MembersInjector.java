/*
 * Supplies AgreementActivity, which lives in the read package, with the AgreementPresenter from
 * this package. Dagger calls injectMembers, which passes to injectActivity. That method
 * null-checks the activity and then hands it, together with presenterProvider, to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.setup;

import com.rendatra.novel.ui.read.AgreementActivity;
import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
  private final Provider<AgreementPresenter> presenterProvider;

  public AgreementActivity_MembersInjector(Provider<AgreementPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgreementActivity> create(Provider<AgreementPresenter> presenterProvider) {
    return new AgreementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(AgreementActivity instance) {
    // A null activity fails here, before it reaches the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
