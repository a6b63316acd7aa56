/*
 * Injects a SearchTagPresenter into a SearchTagActivity. injectMembers rejects a null activity,
 * then gives the activity and the stored provider to ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.search;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTagActivityMembersInjector implements MembersInjector<SearchTagActivity> {
  private final Provider<SearchTagPresenter> presenterProvider;

  public SearchTagActivityMembersInjector(Provider<SearchTagPresenter> presenterProvider) {  
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchTagActivity> create(
      Provider<SearchTagPresenter> presenterProvider) {
    return new SearchTagActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchTagActivity instance) {  
    // A null target fails here with a clear message rather than inside the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
