/*
 * Builds AutoCompletePresenter instances for injection. Both get and createPresenter construct a
 * presenter around a BookApi taken from dataServiceProvider. They then run membersInjector on it
 * through MembersInjectors.injectMembers, which returns that same presenter. Each get call
 * therefore yields a new presenter.
 */
package com.rendatra.novel.ui.search;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AutoCompletePresenterFactory implements Factory<AutoCompletePresenter> {
  private final MembersInjector<AutoCompletePresenter> membersInjector;
  private final Provider<BookApi> dataServiceProvider;

  public AutoCompletePresenterFactory(
      MembersInjector<AutoCompletePresenter> membersInjector,
      Provider<BookApi> dataServiceProvider) {  
    // These asserts check only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public AutoCompletePresenter get() {  
    return createPresenter();
  }
  public static Factory<AutoCompletePresenter> create(
      MembersInjector<AutoCompletePresenter> membersInjector,
      Provider<BookApi> dataServiceProvider) {  
    return new AutoCompletePresenterFactory(membersInjector, dataServiceProvider);
  }

  public AutoCompletePresenter createPresenter() {
    // Constructor arguments are supplied first and member injection runs second, so injected
    // fields are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new AutoCompletePresenter(dataServiceProvider.get()));
  }
}
