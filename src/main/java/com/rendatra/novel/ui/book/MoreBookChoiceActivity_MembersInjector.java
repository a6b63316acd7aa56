/*
 * Dagger members injector for MoreBookChoiceActivity: it holds a provider of the presenter and, on
 * each injection, delegates to ActivityViewMembersInjector.injectPresenter, which receives the
 * provider itself rather than an already built presenter.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreBookChoiceActivity_MembersInjector implements MembersInjector<MoreBookChoiceActivity> {
  private final Provider<MoreBookChoicePresenter> presenterProvider;

  public MoreBookChoiceActivity_MembersInjector(Provider<MoreBookChoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreBookChoiceActivity> create(Provider<MoreBookChoicePresenter> presenterProvider) {
    return new MoreBookChoiceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreBookChoiceActivity instance) {
    // A null target is rejected with NullPointerException before the provider is used at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
