package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

/**
 * Runs BookApiClient.storeBookList on each BookList and emits its return value in place of the
 * original.
 */
final class BookListEmitter implements Func1<BookList, BookList> {
    private final BookApiClient service;

    private BookListEmitter(BookApiClient service) {
        this.service = service;
    }

    public static Func1<BookList, BookList> create(BookApiClient service) {
        return new BookListEmitter(service);
    }

    @Override
    public BookList call(BookList value) {
        return service.storeBookList(value);
    }
}
