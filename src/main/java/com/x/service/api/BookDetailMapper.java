/*
 * Wraps a BookApiClient as an RxJava Func1 whose call passes each BookDetail to refineBookDetail
 * and returns its result, so it can sit in a map step of a stream.
 */
package com.x.service.api;

import com.x.service.entity.BookDetail;

import rx.functions.Func1;

final class BookDetailMapper implements Func1<BookDetail, BookDetail> {
    private final BookApiClient service;

    private BookDetailMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<BookDetail, BookDetail> create(BookApiClient service) {
        return new BookDetailMapper(service);
    }

    @Override
    public BookDetail call(BookDetail value) {
        return service.refineBookDetail(value);
    }
}
