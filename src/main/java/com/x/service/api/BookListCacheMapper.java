/*
 * Turns a BookApiClient into an RxJava Func1 that sends each BookList through attachBookListCache
 * and emits that method's return value; create is the only way to build one.
 */
package com.x.service.api;

import com.x.service.entity.BookList;

import rx.functions.Func1;

final class BookListCacheMapper implements Func1<BookList, BookList> {
    private final BookApiClient service;

    private BookListCacheMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<BookList, BookList> create(BookApiClient service) {
        return new BookListCacheMapper(service);
    }

    @Override
    public BookList call(BookList value) {
        return service.attachBookListCache(value);
    }
}
