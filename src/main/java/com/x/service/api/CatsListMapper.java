/*
 * Wraps BookApiClient.refineCatsList as an RxJava Func1 that forwards each CatsList and returns
 * the method's result; create is the only way to get an instance.
 */
package com.x.service.api;

import com.x.service.entity.CatsList;

import rx.functions.Func1;

final class CatsListMapper implements Func1<CatsList, CatsList> {
    private final BookApiClient service;

    private CatsListMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<CatsList, CatsList> create(BookApiClient service) {
        return new CatsListMapper(service);
    }

    @Override
    public CatsList call(CatsList value) {
        return service.refineCatsList(value);
    }
}
