/*
 * Supplies BindCodeActivity with its presenter from a Dagger Provider. create() wraps the
 * provider. injectMembers rejects a null activity and otherwise hands the instance and the
 * provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.user.bindcode;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindCodeActivity_MembersInjector implements MembersInjector<BindCodeActivity> {
  private final Provider<BindCodePresenter> presenterProvider;

  public BindCodeActivity_MembersInjector(Provider<BindCodePresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is
    // accepted here and fails later, at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindCodeActivity> create(
      Provider<BindCodePresenter> presenterProvider) {
    return new BindCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
