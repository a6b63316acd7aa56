/*
 * Dagger members injector for UserCommentFragment: for each fragment it is given, it passes the
 * fragment and the UserCommentPresenter provider to FragmentViewMembersInjector.injectPresenter so
 * the fragment gets its presenter.
 */
package com.rendatra.novel.ui.topic;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserCommentFragmentMembersInjector
        implements MembersInjector<UserCommentFragment> {

    private final Provider<UserCommentPresenter> presenterProvider;

    public UserCommentFragmentMembersInjector(
            Provider<UserCommentPresenter> presenterProvider){
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserCommentFragment> create(
            Provider<UserCommentPresenter> presenterProvider) {
        return new UserCommentFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserCommentFragment instance) {
        // Injection goes through injectFragment, so the null check runs on this path too.
        injectFragment(instance);
    }

    public void injectFragment(UserCommentFragment instance) {
        // A null fragment fails fast with this message and never reaches the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
