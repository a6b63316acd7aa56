/*
 * Dagger members injector for MoreClassifyActivity: it stores a presenter provider and, for each
 * injection, delegates to ActivityViewMembersInjector.injectPresenter, passing the provider itself
 * instead of a presenter built here.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreClassifyActivity_MembersInjector implements MembersInjector<MoreClassifyActivity> {
  private final Provider<MoreClassifyPresenter> presenterProvider;

  public MoreClassifyActivity_MembersInjector(Provider<MoreClassifyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreClassifyActivity> create(Provider<MoreClassifyPresenter> presenterProvider) {
    return new MoreClassifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreClassifyActivity instance) {
    // A null target is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
