package com.rendatra.novel.ui.setup;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.BookApi;

/**
 * Only keeps the injected BookApi and makes no requests itself.
 */
class AgreementPresenter extends BasePresenter<AgreementActivity> {

    BookApi service;

    AgreementPresenter(BookApi service) {
        this.service = service;
    }
}
