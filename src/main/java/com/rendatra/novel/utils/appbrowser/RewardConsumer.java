/*
 * RxJava item callback that casts each reward report response to Base and forwards it to the
 * presenter's onRewardReported.
 */
package com.rendatra.novel.utils.appbrowser;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class RewardConsumer implements Action1 {
    private final WebViewActionPresenter presenter;

    private RewardConsumer(WebViewActionPresenter presenter1) {
        this.presenter = presenter1;
    }

    public static Action1 create(WebViewActionPresenter presenter) {
        return new RewardConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        // Runs on the scheduler the stream observes on, which reportReward sets to the main
        // thread.
        presenter.onRewardReported((Base) o);
    }
}
