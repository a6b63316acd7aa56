/*
 * Dagger factory for AgreementPresenterBase. Each get call builds a new presenter from a fresh
 * BookApi provider lookup, then runs the members injector on it before returning it.
 */
package com.rendatra.novel.ui.read;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReadPresenterFactory implements Factory<AgreementPresenterBase> {

  private final MembersInjector<AgreementPresenterBase> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public ReadPresenterFactory(
      MembersInjector<AgreementPresenterBase> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AgreementPresenterBase get() {
    return createPresenter();
  }

  /**
   * Constructor injection happens first and field injection second, so injected fields are not yet
   * set inside the constructor.
   */
  public AgreementPresenterBase createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new AgreementPresenterBase(serviceProvider.get()));
  }

  public static Factory<AgreementPresenterBase> create(
      MembersInjector<AgreementPresenterBase> membersInjector, Provider<BookApi> serviceProvider) {
    return new ReadPresenterFactory(membersInjector, serviceProvider);
  }
}
