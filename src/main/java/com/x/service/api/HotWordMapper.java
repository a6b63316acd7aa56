/*
 * Exposes BookApiClient.refineHotWord as an RxJava Func1; call forwards each HotWord and returns
 * the method's result, and create builds the instance.
 */
package com.x.service.api;

import com.x.service.entity.HotWord;

import rx.functions.Func1;

final class HotWordMapper implements Func1<HotWord, HotWord> {
    private final BookApiClient service;

    private HotWordMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<HotWord, HotWord> create(BookApiClient service) {
        return new HotWordMapper(service);
    }

    @Override
    public HotWord call(HotWord value) {
        return service.refineHotWord(value);
    }
}
