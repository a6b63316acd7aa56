/*
 * Dagger members injector for LoginSmsFragment: it keeps a presenter provider and, on each
 * injectMembers call, passes the fragment and that provider to
 * FragmentViewMembersInjector.injectPresenter; create is the static factory.
 */
package com.rendatra.novel.ui.user.login;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginSmsFragmentMembersInjector
    implements MembersInjector<LoginSmsFragment> {
  private final Provider<LoginSmsPresenter> presenterProvider;

  public LoginSmsFragmentMembersInjector(
      Provider<LoginSmsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginSmsFragment instance) {
    // A null fragment fails here with NullPointerException before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  public static MembersInjector<LoginSmsFragment> create(
      Provider<LoginSmsPresenter> presenterProvider) {
    return new LoginSmsFragmentMembersInjector(presenterProvider);
  }
}
