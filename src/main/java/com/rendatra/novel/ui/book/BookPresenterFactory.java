/*
 * Dagger factory that builds FileSystemTabs with its no-argument constructor and then runs the
 * supplied members injector on it, so every get() returns a fresh, injected instance rather than a
 * shared one.
 */
package com.rendatra.novel.ui.book;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookPresenterFactory implements Factory<FileSystemTabs> {
  private final MembersInjector<FileSystemTabs> provider;

  public BookPresenterFactory(MembersInjector<FileSystemTabs> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FileSystemTabs get() {
    return MembersInjectors.injectMembers(provider, new FileSystemTabs());
  }

  public static Factory<FileSystemTabs> create(MembersInjector<FileSystemTabs> provider) {
    return new BookPresenterFactory(provider);
  }
}
