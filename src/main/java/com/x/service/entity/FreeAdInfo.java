/*
 * Holds a single int, is_free_ad, which is 0 when its key is absent.
 */
package com.x.service.entity;

public class FreeAdInfo {

    /**
     * is_free_ad : 0
     */

    public int is_free_ad;
}
