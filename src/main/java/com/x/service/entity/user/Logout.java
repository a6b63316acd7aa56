package com.x.service.entity.user;

import com.x.service.entity.Base;

/**
 * Answer of the logout call; only the envelope is sent back.
 */
public class Logout extends Base {
}
