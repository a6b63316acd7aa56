/*
 * Adapts a BookApiClient into an RxJava Func1 that hands each BookDetail to saveBookDetail and
 * returns what that call gives back; the private constructor leaves create as the only factory.
 */
package com.x.service.api;

import com.x.service.entity.BookDetail;

import rx.functions.Func1;

final class BookDetailEmitter implements Func1<BookDetail, BookDetail> {
    private final BookApiClient service;

    private BookDetailEmitter(BookApiClient service) {
        this.service = service;
    }

    public static Func1<BookDetail, BookDetail> create(BookApiClient service) {
        return new BookDetailEmitter(service);
    }

    @Override
    public BookDetail call(BookDetail value) {
        return service.saveBookDetail(value);
    }
}
