package com.rendatra.novel.ui.user.personal;

import com.x.service.entity.Base;
import com.x.service.entity.PersonalData;

/**
 * Success callback for a topics page. It passes the result to onTopicsLoaded, which is where
 * topicPage advances.
 */
final class HeHomePageLoadPageAction
        implements rx.c.b_2 {
    private final HeHomePagePresenter presenter;

    private HeHomePageLoadPageAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(HeHomePagePresenter presenter) {
        return new HeHomePageLoadPageAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onTopicsLoaded((Base<PersonalData>) o);
    }
}
