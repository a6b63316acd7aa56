/*
 * Dagger members injector for LoginBindPhoneFragment: it keeps a presenter provider and, on each
 * injectMembers call, passes the fragment and that provider to
 * FragmentViewMembersInjector.injectPresenter; create builds a new injector.
 */
package com.rendatra.novel.ui.user.login;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginBindPhoneFragmentMembersInjector
    implements MembersInjector<LoginBindPhoneFragment> {
  private final Provider<LoginBindPhonePresenter> presenterProvider;

  public LoginBindPhoneFragmentMembersInjector(
      Provider<LoginBindPhonePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginBindPhoneFragment instance) {
    // A null fragment is rejected here with NullPointerException instead of reaching the shared
    // fragment injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  public static MembersInjector<LoginBindPhoneFragment> create(
      Provider<LoginBindPhonePresenter> presenterProvider) {
    return new LoginBindPhoneFragmentMembersInjector(presenterProvider);
  }
}
