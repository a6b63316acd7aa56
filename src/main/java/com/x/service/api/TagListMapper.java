/*
 * Exposes BookApiClient.refineTagList as an RxJava Func1; each TagList goes to that method, and
 * its return value replaces the original downstream.
 */
package com.x.service.api;

import com.x.service.entity.TagList;

import rx.functions.Func1;

final class TagListMapper implements Func1<TagList, TagList> {
    private final BookApiClient service;

    private TagListMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<TagList, TagList> create(BookApiClient service) {
        return new TagListMapper(service);
    }

    @Override
    public TagList call(TagList value) {
        return service.refineTagList(value);
    }
}
