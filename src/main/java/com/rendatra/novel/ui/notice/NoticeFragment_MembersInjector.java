/*
 * Gives a NoticeFragment its presenter from a Provider of NoticePresenter. injectMembers forwards
 * to injectFragment, which rejects null and then passes the fragment and provider to
 * FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.notice;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> presenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeFragment> create(Provider<NoticePresenter> presenterProvider) {
    return new NoticeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(NoticeFragment instance) {
    // A null fragment throws a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
