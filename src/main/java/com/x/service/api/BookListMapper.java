/*
 * Exposes BookApiClient.refineBookList as an RxJava Func1: call forwards the incoming BookList and
 * returns whatever refineBookList returns, and create supplies new instances.
 */
package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

final class BookListMapper implements Func1<BookList, BookList> {
    private final BookApiClient service;

    private BookListMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<BookList, BookList> create(BookApiClient service) {
        return new BookListMapper(service);
    }

    @Override
    public BookList call(BookList value) {
        return service.refineBookList(value);
    }
}
