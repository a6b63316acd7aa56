/*
 * One page of notices: the usual paging values plus a list of Notice entries, each with
 * message_id, type, message_content and a create_time.
 */
package com.x.service.entity;

import java.util.List;

public class NoticeBean {

    /**
     * limit : 2
     * page : 1
     * counts : 10
     * last_page : true
     * list : [{"create_time":0,"message_id":0,"message_content":"","type":""},{"message_id":0,"create_time":0,"message_content":"","type":""}]
     */

    public int limit;
    public int page;
    public int counts;
    public boolean last_page;
    public List<Notice> list;

    public class Notice {
        /**
         * create_time : 0
         * message_id : 0
         * message_content :
         * type :
         */

        public int message_id;
        public int type;
        public String message_content;
        /**
         * A long, wide enough for values past 2147483647.
         */
        public long create_time;
    }
}
