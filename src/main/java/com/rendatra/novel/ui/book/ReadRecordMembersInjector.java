package com.rendatra.novel.ui.book;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the read record activity. injectMembers casts its argument and calls
 * inject, which fills the activity's presenter from the provider through
 * ActivityViewMembersInjector.
 */
public final class ReadRecordMembersInjector
        implements MembersInjector {
    private final Provider<ReadRecordPresenter> presenterProvider;

    public ReadRecordMembersInjector(Provider<ReadRecordPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReadRecordActivity> create(
            Provider<ReadRecordPresenter> presenterProvider) {
        return new ReadRecordMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        inject((ReadRecordActivity) instance);
    }

    public void inject(ReadRecordActivity instance) {
        // A null target is rejected before any injection. A non-activity argument to injectMembers
        // fails earlier, with a ClassCastException from the cast.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
