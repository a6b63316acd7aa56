/*
 * Presenter that passes its BookApi to AgreementPresenterBase and also keeps its own reference to
 * it in service.
 */
package com.rendatra.novel.ui.setup;

import com.rendatra.novel.ui.read.AgreementPresenterBase;
import com.x.service.api.BookApi;

class AgreementPresenter extends AgreementPresenterBase {

    BookApi service;

    AgreementPresenter(BookApi service) {
        super(service);
        this.service = service;
    }
}
