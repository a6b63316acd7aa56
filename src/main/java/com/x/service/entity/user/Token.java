package com.x.service.entity.user;

import com.x.service.entity.Base;

/**
 * Answer of the device report: {ok, errorCode, message, token}.
 */
public class Token extends Base {
    public String token;
}
