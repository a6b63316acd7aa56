package com.x.service.entity;

import java.io.Serializable;

/**
 * Shared response envelope. Raw subclasses such as ADConfig see data as Object.
 */
public class Base<T> implements Serializable{

    /**
     * ok : true
     * errorCode : 0
     * message : ok
     * data : {}
     */

    public boolean ok;
    public int errorCode;
    public String message;
    public T data;

}
