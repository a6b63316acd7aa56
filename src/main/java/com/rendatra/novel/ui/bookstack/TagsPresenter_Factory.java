/*
 * Builds TagsPresenter instances. get delegates to createPresenter, which takes a BookApi from
 * dataServiceProvider and passes it to the TagsPresenter constructor. It then runs the stored
 * MembersInjector on the new presenter through MembersInjectors.injectMembers and returns what
 * that call returns.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TagsPresenter_Factory implements Factory<TagsPresenter> {
  private final MembersInjector<TagsPresenter> membersInjector;

  private final Provider<BookApi> dataServiceProvider;

  public TagsPresenter_Factory(
      MembersInjector<TagsPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    // Both asserts only run with assertions enabled; without them, null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public TagsPresenter get() {
    return createPresenter();
  }

  /**
   * Each call constructs a new presenter and asks the provider for a BookApi again, so every
   * instance starts with no cached tag list.
   */
  public TagsPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new TagsPresenter(dataServiceProvider.get()));
  }

  public static Factory<TagsPresenter> create(
      MembersInjector<TagsPresenter> membersInjector, Provider<BookApi> dataServiceProvider) {
    return new TagsPresenter_Factory(membersInjector, dataServiceProvider);
  }
}
