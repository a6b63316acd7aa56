/*
 * Success callback for fetchPersonalData in refresh: it keeps the requested userId so that
 * HeHomePagePresenter.onDataLoaded can chain the topic and comment loads for that same user.
 */
package com.rendatra.novel.ui.user.personal;

import com.x.service.entity.Base;
import com.x.service.entity.PersonalData;

final class HeHomePageLoadAction
        implements rx.functions.Action1 {
    private final HeHomePagePresenter presenter;
    private final String userId;

    private HeHomePageLoadAction(HeHomePagePresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    public static rx.functions.Action1 create(HeHomePagePresenter presenter, String userId) {
        return new HeHomePageLoadAction(presenter, userId);
    }

    @Override
    public void call(Object o) {
        // The generic cast is unchecked; only the outer Base type is checked at runtime.
        presenter.onDataLoaded(userId, (Base<PersonalData>) o);
    }
}
