/*
 * Dagger members injector for UserCommentActivity: for each activity it is given, it passes the
 * activity and the UserCommentTabsPresenter provider to
 * ActivityViewMembersInjector.injectPresenter so the activity gets its presenter.
 */
package com.rendatra.novel.ui.topic;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserCommentActivityMembersInjector
        implements MembersInjector<UserCommentActivity> {

    private final Provider<UserCommentTabsPresenter> presenterProvider;

    public UserCommentActivityMembersInjector(
            Provider<UserCommentTabsPresenter> presenterProvider){
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserCommentActivity> create(
            Provider<UserCommentTabsPresenter> presenterProvider) {
        return new UserCommentActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserCommentActivity instance) {
        // Injection goes through injectActivity, so the null check runs on this path too.
        injectActivity(instance);
    }

    public void injectActivity(UserCommentActivity instance) {
        // A null activity fails fast with this message and never reaches the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
