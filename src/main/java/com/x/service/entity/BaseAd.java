package com.x.service.entity;

import java.io.Serializable;

/**
 * Has no data field, so subclasses can map their own without a clashing JSON name.
 */
public class BaseAd implements Serializable{

    /**
     * ok : true
     * errorCode : 0
     * message : ok
     * data : {}
     */

    public boolean ok;
    public int errorCode;
    public String message;

}
