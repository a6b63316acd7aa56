package com.rendatra.novel.read.widget.page;

import c.a.l;

import com.rendatra.novel.read.utils.SchedulerUtils;

/**
 * Shared transformer instance that delegates to {@link SchedulerUtils}.
 */
final class SingleCallAdapter implements l {

    private static final SingleCallAdapter INSTANCE = new SingleCallAdapter();

    private SingleCallAdapter() {
        super();
    }

    public static l getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public c.a.k a(c.a.g_2 call) {
        // Returns whatever SchedulerUtils gives back, adding nothing of its own.
        return SchedulerUtils.applySchedulers(call);
    }
}
