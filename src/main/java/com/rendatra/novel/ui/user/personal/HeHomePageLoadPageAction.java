/*
 * Success callback for the topic page request in loadTopics; the emitted item is cast to
 * Base<PersonalData> and given to HeHomePagePresenter.onTopicsLoaded, which advances topicPage.
 */
package com.rendatra.novel.ui.user.personal;

import com.x.service.entity.Base;
import com.x.service.entity.PersonalData;

final class HeHomePageLoadPageAction
        implements rx.functions.Action1 {
    private final HeHomePagePresenter presenter;

    private HeHomePageLoadPageAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HeHomePagePresenter presenter) {
        return new HeHomePageLoadPageAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onTopicsLoaded((Base<PersonalData>) o);
    }
}
