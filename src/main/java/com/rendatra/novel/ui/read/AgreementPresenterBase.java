/*
 * Base presenter for AgreementActivity that only keeps the BookApi passed to its protected
 * constructor, for subclasses to use.
 */
package com.rendatra.novel.ui.read;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.BookApi;

public class AgreementPresenterBase extends BasePresenter< AgreementActivity > {

    BookApi api;

    protected AgreementPresenterBase(BookApi api) {
        this.api = api;
    }
}
