/*
 * Builds ReadChapterPageHolder instances for dependency injection: get delegates to createHolder,
 * which constructs a new holder with the BookApi from serviceProvider and applies membersInjector
 * before returning it, so every call yields a distinct instance.
 */
package com.rendatra.novel.ui.read;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReadChapterPageHolderFactory
        implements Factory<ReadChapterPageHolder>
{
    private final MembersInjector<ReadChapterPageHolder>
            membersInjector;
    private final Provider<BookApi> serviceProvider;

    public ReadChapterPageHolderFactory(
            MembersInjector<ReadChapterPageHolder>
                    membersInjector,
            Provider<BookApi> serviceProvider) {
        // The asserts only check when JVM assertions are enabled; without them null providers are
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

@Override
    public ReadChapterPageHolder get() {
        return createHolder();
    }

    public ReadChapterPageHolder createHolder() {
        // Member injection runs on the already constructed holder, after bookService is set.
        return MembersInjectors.injectMembers(
                membersInjector, new ReadChapterPageHolder(serviceProvider.get()));
    }

    public static Factory<ReadChapterPageHolder> create(
            MembersInjector<ReadChapterPageHolder>
                    membersInjector,
            Provider<BookApi> serviceProvider) {
        return new ReadChapterPageHolderFactory(membersInjector, serviceProvider);
    }
}
