/*
 * Result of a finished video view: rel defaults to false and points_id to an empty string, so
 * neither is null before being filled.
 */
package com.x.service.entity;

public class SeeVedioEndBean {
    public boolean rel = false;
    public String points_id = "";
}
