/*
 * Adapts BookApiClient.refineTagHotList to an RxJava Func1 so a TagHotList stream can be mapped
 * through it; call returns exactly what that method returns.
 */
package com.x.service.api;

import com.x.service.entity.TagHotList;

import rx.functions.Func1;

final class TagHotListMapper implements Func1<TagHotList, TagHotList> {
    private final BookApiClient service;

    private TagHotListMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<TagHotList, TagHotList> create(BookApiClient service) {
        return new TagHotListMapper(service);
    }

    @Override
    public TagHotList call(TagHotList value) {
        return service.refineTagHotList(value);
    }
}
