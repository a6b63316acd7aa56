package com.rendatra.novel.read.widget.page;

import rx.Observable;

import com.rendatra.novel.read.utils.SchedulerUtils;

/**
 * Shared transformer instance that delegates to {@link SchedulerUtils}.
 */
final class ObservableCallAdapter implements Observable.Transformer {

    /**
     * One stateless instance is shared; call() only passes the call to
     * SchedulerUtils.applySchedulers.
     */
    private static final ObservableCallAdapter INSTANCE = new ObservableCallAdapter();

    private ObservableCallAdapter() {
        super();
    }

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object call) {
        // Returns whatever SchedulerUtils gives back, adding nothing of its own.
        return SchedulerUtils.applySchedulers((Observable) call);
    }
}
