/*
 * Supplies ChaptersPresenter instances to Dagger. Each get builds a new presenter around the
 * BookApi that bookServiceProvider returns at that moment, then runs membersInjector on it before
 * returning it. Nothing is cached between calls.
 */
package com.rendatra.novel.ui.read;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChaptersPresenter_Factory implements Factory<ChaptersPresenter> {
    private final MembersInjector<ChaptersPresenter> membersInjector;
    private final Provider<BookApi> bookServiceProvider;

    public ChaptersPresenter_Factory(
            MembersInjector<ChaptersPresenter> membersInjector, Provider<BookApi> bookServiceProvider) {
        // These asserts only check for null when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert bookServiceProvider != null;
        this.bookServiceProvider = bookServiceProvider;
    }

    @Override
    public ChaptersPresenter get() {
        // MembersInjectors.injectMembers returns the same instance it was given, after injection.
        return MembersInjectors.injectMembers(
                membersInjector, new ChaptersPresenter(bookServiceProvider.get()));
    }

    public static Factory<ChaptersPresenter> create(
            MembersInjector<ChaptersPresenter> membersInjector, Provider<BookApi> bookServiceProvider) {
        return new ChaptersPresenter_Factory(membersInjector, bookServiceProvider);
    }
}
