/*
 * Supplies a BookEndActivity with its presenter. create wraps a BookEndPresenter provider, and
 * injectMembers or inject passes that provider to ActivityViewMembersInjector.injectPresenter for
 * the given activity.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookEndActivityInjector
        implements MembersInjector<BookEndActivity>
{
    private final Provider<BookEndPresenter> presenterProvider;

    public BookEndActivityInjector(
            Provider<BookEndPresenter> presenterProvider)
    {
        // The assert only checks when JVM assertions are enabled; otherwise a null provider is
        // accepted here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

@Override
    public void injectMembers(BookEndActivity instance) {
        inject(instance);
    }

    public static MembersInjector<BookEndActivity> create(
            Provider<BookEndPresenter> presenterProvider) {
        return new BookEndActivityInjector(presenterProvider);
    }

    public void inject(BookEndActivity instance) {
        // A null activity is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }

}
