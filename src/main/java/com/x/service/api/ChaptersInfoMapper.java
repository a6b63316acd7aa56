/*
 * Wraps BookApiClient.refineChaptersInfo as an RxJava Func1: call forwards each ChaptersInfo and
 * returns the method's result, and the private constructor means callers build instances only
 * through create.
 */
package com.x.service.api;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Func1;

final class ChaptersInfoMapper implements Func1<ChaptersInfo, ChaptersInfo> {
    private final BookApiClient service;

    private ChaptersInfoMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<ChaptersInfo, ChaptersInfo> create(BookApiClient service) {
        return new ChaptersInfoMapper(service);
    }

    @Override
    public ChaptersInfo call(ChaptersInfo value) {
        return service.refineChaptersInfo(value);
    }
}
