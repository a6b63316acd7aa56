/*
 * Dagger members injector for PersonDataActivity. injectMembers delegates to injectActivity, which
 * rejects a null activity with a NullPointerException and otherwise passes the activity and the
 * PersonDataPresenter provider to ActivityViewMembersInjector.injectPresenter. The provider's null
 * check is an assert, active only when assertions are enabled.
 */
package com.rendatra.novel.ui.user.data;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonDataMembersInjector implements MembersInjector<PersonDataActivity> {
  @Override
  public void injectMembers(PersonDataActivity instance) {
    injectActivity(instance);
  }

  private final Provider<PersonDataPresenter> presenterProvider;

  public PersonDataMembersInjector(Provider<PersonDataPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonDataActivity> create(Provider<PersonDataPresenter> presenterProvider) {
    return new PersonDataMembersInjector(presenterProvider);
  }

  public void injectActivity(PersonDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
