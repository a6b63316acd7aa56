/*
 * Dagger members injector for CommentDetailsActivity: it keeps a presenter provider and, on
 * injection, delegates to ActivityViewMembersInjector so the activity receives a presenter from
 * that provider.
 */
package com.rendatra.novel.ui.comment;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

public final class CommentDetailsActivityInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<CommentDetailsPresenter> presenterProvider;

    @Override
    public void injectMembers(Object o) {
        // Unchecked cast, so passing anything other than a CommentDetailsActivity throws
        // ClassCastException.
        injectCommentDetails((CommentDetailsActivity) o);
    }

    public CommentDetailsActivityInjector(javax.inject.Provider<CommentDetailsPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so a null provider is not rejected
        // here when they are off.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<CommentDetailsActivity> create(javax.inject.Provider<CommentDetailsPresenter> presenterProvider) {
        return new CommentDetailsActivityInjector(presenterProvider);
    }

    public void injectCommentDetails(CommentDetailsActivity commentDetailsActivity) {
        if (commentDetailsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActivityViewMembersInjector.injectPresenter(commentDetailsActivity, presenterProvider);
    }
}
