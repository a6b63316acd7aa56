/*
 * Success callback for searchVague. It casts the emitted object to Base and passes it to
 * onVagueLoaded, which appends the page of matches and advances the page counter after a full
 * page.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class VagueSearchConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private VagueSearchConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new VagueSearchConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onVagueLoaded((Base) obj);
    }
}
