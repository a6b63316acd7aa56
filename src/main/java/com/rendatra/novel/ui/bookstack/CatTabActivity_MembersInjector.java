/*
 * Gives a CatTabActivity its presenter: injectMembers delegates to injectCatTabActivity, which
 * rejects a null activity and then passes the activity and the stored CatTabPresenter provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CatTabActivity_MembersInjector implements MembersInjector<CatTabActivity> {
  public CatTabActivity_MembersInjector(Provider<CatTabPresenter> presenterProvider) {
    // This check only runs when the JVM has assertions enabled, so a null provider can otherwise
    // be stored unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CatTabActivity instance) {
    injectCatTabActivity(instance);
  }

  public static MembersInjector<CatTabActivity> create(Provider<CatTabPresenter> presenterProvider) {
    return new CatTabActivity_MembersInjector(presenterProvider);
  }

  public void injectCatTabActivity(CatTabActivity instance) {
    // A null target fails here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  private final Provider<CatTabPresenter> presenterProvider;
}
