/*
 * Wraps a BookApiClient as an RxJava Func1 over PointLogs: call passes each value to
 * refinePointLogs and returns its result, and instances come only from create.
 */
package com.x.service.api;

import com.x.service.entity.user.PointLogs;

import rx.functions.Func1;

final class PointLogsMapper implements Func1<PointLogs, PointLogs> {
    private final BookApiClient service;

    private PointLogsMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<PointLogs, PointLogs> create(BookApiClient service) {
        return new PointLogsMapper(service);
    }

    @Override
    public PointLogs call(PointLogs value) {
        return service.refinePointLogs(value);
    }
}
