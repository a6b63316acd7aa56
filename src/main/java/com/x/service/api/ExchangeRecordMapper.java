/*
 * Adapts a BookApiClient into an RxJava Func1 over ExchangeRecord that forwards each value to
 * refineExchangeRecord and returns that method's result; instances come only from the static
 * create factory.
 */
package com.x.service.api;

import com.x.service.entity.user.ExchangeRecord;

import rx.functions.Func1;

final class ExchangeRecordMapper implements Func1<ExchangeRecord, ExchangeRecord> {
    private final BookApiClient service;

    private ExchangeRecordMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<ExchangeRecord, ExchangeRecord> create(BookApiClient service) {
        return new ExchangeRecordMapper(service);
    }

    @Override
    public ExchangeRecord call(ExchangeRecord value) {
        return service.refineExchangeRecord(value);
    }
}
