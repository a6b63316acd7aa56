/*
 * Pairs an ad type with a callback that receives a Serializable result; the callback field uses
 * the raw EventCallback type, so the result type is not checked at the call.
 */
package com.x.service.entity;

import java.io.Serializable;

/**
 * 简单广告事件实体类
 */
public class SimpleAdEvent implements Serializable {

    /**
     * 广告类型
     */
    public int type;
    public EventCallback callback;

    public interface EventCallback<T extends Serializable> {
        void onResult(T result);
    }

    public SimpleAdEvent(int type, EventCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * No-argument constructor leaves type at 0 and callback null.
     */
    public SimpleAdEvent() {}
}
