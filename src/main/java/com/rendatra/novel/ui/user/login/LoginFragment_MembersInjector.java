/*
 * Dagger members injector for LoginFragment that passes the presenter provider to
 * FragmentViewMembersInjector, so the fragment's presenter gets set on each injection.
 */
package com.rendatra.novel.ui.user.login;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentPresenter> provider;

  public LoginFragment_MembersInjector(Provider<LoginFragmentPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginFragmentPresenter> provider) {
    return new LoginFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null instance fails at once with a clear message rather than inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, provider);
  }
}
