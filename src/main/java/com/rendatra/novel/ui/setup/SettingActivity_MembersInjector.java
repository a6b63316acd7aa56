/*
 * Supplies SettingActivity with its SettingPresenter. Dagger calls injectMembers, which passes to
 * injectActivity. That method rejects a null activity and then hands the activity and
 * presenterProvider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.setup;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise null is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SettingActivity instance) {
    // A null activity fails here, before the shared injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
