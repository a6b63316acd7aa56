/*
 * Injects MainActivity for Dagger: it holds a MainPresenter provider and, for each activity passed
 * in, hands the activity and that provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.main;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivity(MainActivity instance) {
    // A null activity is rejected with NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectActivity(instance);
  }
}
