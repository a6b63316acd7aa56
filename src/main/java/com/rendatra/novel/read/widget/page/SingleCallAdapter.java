/*
 * Provides one shared, stateless Rx transformer whose call casts its argument to an Observable and
 * returns SchedulerUtils.applySchedulers applied to it.
 */
package com.rendatra.novel.read.widget.page;

import rx.Observable;

import com.rendatra.novel.read.utils.SchedulerUtils;

/**
 * Shared transformer instance that delegates to {@link SchedulerUtils}.
 */
final class SingleCallAdapter implements Observable.Transformer {

    /**
     * The private constructor means getInstance always returns this single object.
     */
    private static final SingleCallAdapter INSTANCE = new SingleCallAdapter();

    private SingleCallAdapter() {
        super();
    }

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object call) {
        return SchedulerUtils.applySchedulers((Observable) call);
    }
}
