/*
 * Carries a single points_id value, with no other state or behaviour.
 */
package com.x.service.entity;

public class ReportTask {
    public String points_id;
}
