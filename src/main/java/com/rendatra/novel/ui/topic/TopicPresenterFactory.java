/*
 * Builds TopicDetailsPresenter instances for Dagger: every get call goes through providePresenter,
 * which constructs a presenter around a BookApi taken from the service provider and then runs the
 * members injector on it. Both dependencies are fixed at construction.
 */
package com.rendatra.novel.ui.topic;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicPresenterFactory implements Factory<TopicDetailsPresenter> {
  private final MembersInjector<TopicDetailsPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  @Override
  public TopicDetailsPresenter get() {
    return providePresenter();
  }

  public TopicPresenterFactory(MembersInjector<TopicDetailsPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // given.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public TopicDetailsPresenter providePresenter() {
    // The presenter is constructed first and injected second, so injection works on a complete
    // object; each call yields a new instance.
    return MembersInjectors.injectMembers(this.membersInjector, new TopicDetailsPresenter(this.serviceProvider.get()));
  }

  public static Factory<TopicDetailsPresenter> create(MembersInjector<TopicDetailsPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new TopicPresenterFactory(membersInjector, serviceProvider);
  }
}
