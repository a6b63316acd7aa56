/*
 * Lists ranking entries on top of Base's envelope; each Range has a title, a cover, an _id and an
 * int is_show_hot.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class RangeList extends Base {

    public List<Range> ranges;


    public static class Range implements Serializable{
        public String title;
        public String cover;
        public String _id;
        public int is_show_hot;
    }
}
