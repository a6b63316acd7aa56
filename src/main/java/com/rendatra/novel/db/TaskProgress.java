/*
 * Table row for remain and realtime values under key _id.
 */
package com.rendatra.novel.db;

public class TaskProgress {

    public Long _id;
    public long remain;
    public long realtime;
    public int type;

}
