/*
 * Shared stateless RxJava Action1 that casts each error it receives to Throwable and passes it to
 * TaskTimer.onRewardError.
 */
package com.rendatra.novel.ad;

import rx.functions.Action1;

final class ErrorLogAction implements Action1{
    private static final ErrorLogAction instance=new ErrorLogAction();
    private ErrorLogAction(){

    }

    public static Action1 getInstance() {
        return instance;
    }


    @Override
    public void call(Object throwable) {
        TaskTimer.onRewardError((Throwable)throwable);
    }
}
