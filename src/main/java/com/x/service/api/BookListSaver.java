/*
 * Exposes BookApiClient.storeBookList as an RxJava Func1 whose call returns that method's result;
 * BookListEmitter wraps the same method with an identical body.
 */
package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

final class BookListSaver implements Func1<BookList, BookList> {
    private final BookApiClient service;

    private BookListSaver(BookApiClient service) {
        this.service = service;
    }

    public static Func1<BookList, BookList> create(BookApiClient service) {
        return new BookListSaver(service);
    }

    @Override
    public BookList call(BookList value) {
        return service.storeBookList(value);
    }
}
