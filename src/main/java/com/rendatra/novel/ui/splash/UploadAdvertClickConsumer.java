/*
 * Success callback for one ad-click upload: it keeps the exact list of clicks that was sent, and
 * on a reply it passes that list with the Base response to the presenter, which deletes those
 * clicks from the local event database.
 */
package com.rendatra.novel.ui.splash;

import com.x.service.entity.Base;

import java.util.List;

import rx.functions.Action1;

final class UploadAdvertClickConsumer implements Action1 {
    private final List list;
    private final SplashPresenter presenter;

    private UploadAdvertClickConsumer(SplashPresenter presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    public static Action1 create(SplashPresenter presenter, List list) {
        return new UploadAdvertClickConsumer(presenter, list);
    }

    @Override
    public void call(Object o) {
        presenter.removeUploadedClicks(list, (Base) o);
    }
}
