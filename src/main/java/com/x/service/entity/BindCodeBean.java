/*
 * Carries one string, point_id, as its only state.
 */
package com.x.service.entity;

public class BindCodeBean {
    public String point_id;
}
