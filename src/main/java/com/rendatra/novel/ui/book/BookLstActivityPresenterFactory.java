/*
 * Dagger factory that builds BookLstActivityPresenter. get delegates to createPresenter, which
 * constructs a presenter with no arguments and runs the stored members injector over it before
 * returning it. Every call yields a new instance.
 */
package com.rendatra.novel.ui.book;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookLstActivityPresenterFactory implements Factory {
    private final MembersInjector<BookLstActivityPresenter> presenterProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public BookLstActivityPresenterFactory(MembersInjector<BookLstActivityPresenter> membersInjector) {
        assert membersInjector != null;
        this.presenterProvider = membersInjector;
    }

    public BookLstActivityPresenter createPresenter() {
        // Injection happens on the new object before it is returned, so callers never see an
        // uninjected presenter.
        return MembersInjectors.injectMembers(this.presenterProvider, new BookLstActivityPresenter());
    }

    public static Factory<BookLstActivityPresenter> create(MembersInjector<BookLstActivityPresenter> membersInjector) {
        return new BookLstActivityPresenterFactory(membersInjector);
    }
}
