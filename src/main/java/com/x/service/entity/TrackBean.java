package com.x.service.entity;

/**
 * Answer of the tracking report; only the envelope is sent back.
 */
public class TrackBean extends Base {
}
