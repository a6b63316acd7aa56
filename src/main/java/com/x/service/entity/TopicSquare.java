/*
 * One page of the topic square listing, with counts and paging kept as ints.
 */
package com.x.service.entity;

import java.util.List;

public class TopicSquare {
    public int counts;
    public int last_page;
    public int page;
    public int limit;
    public List<TopicSquareData> list;

    /**
     * is_hot is an int flag, while replay_count, like_count and pv arrive as strings.
     */
    public class TopicSquareData{
        public String topic_id;
        public String topic_title;
        public String cover;
        //是否是热门
        public int is_hot;
        public String describe;
        public String replay_count;
        public String like_count;
        public String pv;
    }
}
