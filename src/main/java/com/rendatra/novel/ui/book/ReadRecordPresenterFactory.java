/*
 * Dagger factory for ReadRecordPresenter. Each get call builds a new presenter with its
 * no-argument constructor, runs member injection on it and returns it. Nothing is cached between
 * calls.
 */
package com.rendatra.novel.ui.book;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReadRecordPresenterFactory
        implements Factory {
    private final MembersInjector<ReadRecordPresenter> presenterProvider;

    public ReadRecordPresenterFactory(MembersInjector<ReadRecordPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public ReadRecordPresenter newPresenter() {
        return MembersInjectors.injectMembers(
                presenterProvider, new ReadRecordPresenter());
    }

    public static Factory<ReadRecordPresenter> create(
            MembersInjector<ReadRecordPresenter> presenterProvider) {
        return new ReadRecordPresenterFactory(presenterProvider);
    }

    @Override
    public Object get() {
        return newPresenter();
    }
}
