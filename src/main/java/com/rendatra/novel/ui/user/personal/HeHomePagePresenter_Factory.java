package com.rendatra.novel.ui.user.personal;

import com.x.service.api.BookApi;

/**
 * Every call to b() builds a new HeHomePagePresenter from the BookApi provider. It returns the
 * result of passing that presenter and membersInjector to a.a.c_2.a.
 */
public final class HeHomePagePresenter_Factory
        implements a.a.b_2<HeHomePagePresenter> {
    private final a.a_2<HeHomePagePresenter> membersInjector;
    private final javax.a.a_2<BookApi> serviceProvider;

    public HeHomePagePresenter_Factory(a.a_2<HeHomePagePresenter> membersInjector,
                                       javax.a.a_2<BookApi> serviceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // without any check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HeHomePagePresenter b() {
        return a.a.c_2.a(
                membersInjector, new HeHomePagePresenter(serviceProvider.b()));
    }

    public static a.a.b_2<HeHomePagePresenter> create(
            a.a_2<HeHomePagePresenter> membersInjector,
            javax.a.a_2<BookApi> serviceProvider) {
        return new HeHomePagePresenter_Factory(membersInjector, serviceProvider);
    }
}
