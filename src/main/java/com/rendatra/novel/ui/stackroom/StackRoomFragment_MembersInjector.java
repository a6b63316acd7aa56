/*
 * Fills a StackRoomFragment's presenter from a provider by handing both to
 * FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.stackroom;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StackRoomFragment_MembersInjector implements MembersInjector<StackRoomFragment> {

  private final Provider<StackRoomPresenter> presenterProvider;

  public StackRoomFragment_MembersInjector(Provider<StackRoomPresenter> presenterProvider) {
    // The assert only checks when assertions are enabled. Otherwise a null provider is not noticed
    // until injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StackRoomFragment> create(
          Provider<StackRoomPresenter> presenterProvider) {
    return new StackRoomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StackRoomFragment instance) {
    // A null target is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
