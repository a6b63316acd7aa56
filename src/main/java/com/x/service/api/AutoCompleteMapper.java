/*
 * Adapts a BookApiClient into an RxJava Func1 that passes each AutoComplete to its
 * refineAutoComplete method and returns that method's result; instances are made only through
 * create.
 */
package com.x.service.api;

import com.x.service.entity.AutoComplete;

import rx.functions.Func1;

final class AutoCompleteMapper implements Func1<AutoComplete, AutoComplete> {
    private final BookApiClient service;

    private AutoCompleteMapper(BookApiClient service) {
        this.service = service;
    }

    public static Func1<AutoComplete, AutoComplete> create(BookApiClient service) {
        return new AutoCompleteMapper(service);
    }

    @Override
    public AutoComplete call(AutoComplete value) {
        return service.refineAutoComplete(value);
    }
}
