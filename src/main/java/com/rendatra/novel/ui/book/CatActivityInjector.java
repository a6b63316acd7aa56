/*
 * Dagger members injector for CatActivity: it stores a provider of CatPresenter and, on injection,
 * hands the activity and that provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatActivityInjector implements MembersInjector {
  private final Provider<com.rendatra.novel.ui.book.CatPresenter> presenterProvider;

  @Override
  public void injectMembers(java.lang.Object p0) {
    injectActivity((com.rendatra.novel.ui.book.CatActivity) p0);
  }

  public CatActivityInjector(Provider<com.rendatra.novel.ui.book.CatPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<com.rendatra.novel.ui.book.CatActivity> create(Provider<com.rendatra.novel.ui.book.CatPresenter> presenterProvider) {
    return new CatActivityInjector(presenterProvider);
  }

  public void injectActivity(CatActivity catActivity) {
    if (catActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    ActivityViewMembersInjector.injectPresenter(catActivity, presenterProvider);
  }
}
