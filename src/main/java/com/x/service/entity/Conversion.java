package com.x.service.entity;

/**
 * Topic entry. topic_id stays 0 when the key is absent.
 */
public class Conversion {

    /**
     * topic_id :
     * replay_count : 0
     * title :
     * describe :  <br>
     * cover :
     */

    public int topic_id = 0;
    public int replay_count;
    public String title;
    public String describe;
    public String cover;
}
