/*
 * Adapts a BookApiClient into an RxJava Func1 that passes each ChaptersInfo to saveChaptersInfo
 * and returns its result, so the value emitted downstream is the one that method returns.
 */
package com.x.service.api;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Func1;

final class ChaptersInfoEmitter implements Func1<ChaptersInfo, ChaptersInfo> {
    private final BookApiClient service;

    private ChaptersInfoEmitter(BookApiClient service) {
        this.service = service;
    }

    public static Func1<ChaptersInfo, ChaptersInfo> create(BookApiClient service) {
        return new ChaptersInfoEmitter(service);
    }

    @Override
    public ChaptersInfo call(ChaptersInfo value) {
        return service.saveChaptersInfo(value);
    }
}
