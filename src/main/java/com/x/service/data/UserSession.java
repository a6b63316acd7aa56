package com.x.service.data;

import com.x.service.entity.user.UserInfo;

/**
 * Gives the user that is logged in, or null.
 */
public interface UserSession {
    UserInfo.User getUser();
}
