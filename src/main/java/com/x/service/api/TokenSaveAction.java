/*
 * Adapts BookApiClient.saveToken to an RxJava Action1 on Token and passes only the token field; a
 * null Token makes call throw a NullPointerException.
 */
package com.x.service.api;

import com.x.service.entity.user.Token;

import rx.functions.Action1;

final class TokenSaveAction implements Action1<Token> {
    private final BookApiClient service;

    private TokenSaveAction(BookApiClient service) {
        this.service = service;
    }

    public static Action1<Token> create(BookApiClient service) {
        return new TokenSaveAction(service);
    }

    @Override
    public void call(Token value) {
        service.saveToken(value.token);
    }
}
