/*
 * Forwards each item emitted by the comments request to HeHomePagePresenter.onCommentsLoaded,
 * holding only the presenter it was created with.
 */
package com.rendatra.novel.ui.user.personal;

import com.x.service.entity.Base;

final class HeHomeCommentsAction
        implements rx.functions.Action1 {
    private final HeHomePagePresenter presenter;

    private HeHomeCommentsAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HeHomePagePresenter presenter) {
        return new HeHomeCommentsAction(presenter);
    }

    @Override
    public void call(Object o) {
        // The cast is unchecked, so an item that is not a Base throws ClassCastException.
        presenter.onCommentsLoaded((Base) o);
    }
}
