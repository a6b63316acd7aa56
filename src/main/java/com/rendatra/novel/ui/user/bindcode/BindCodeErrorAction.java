/*
 * Stateless singleton Rx error callback: it casts whatever it receives to Throwable and forwards
 * it to BindCodePresenter.handleBindError.
 */
package com.rendatra.novel.ui.user.bindcode;

import rx.functions.Action1;

final  class BindCodeErrorAction implements Action1 {

    private static final BindCodeErrorAction INSTANCE = new BindCodeErrorAction();

    private BindCodeErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * The cast holds because this action is only passed as the error argument of subscribe in
     * bindCode.
     */
    @Override public void call(Object t) {
        BindCodePresenter.handleBindError((Throwable)t);
    }
}
