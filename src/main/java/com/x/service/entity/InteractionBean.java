/*
 * One page of interaction entries: limit, page, counts and last_page give the paging, and list
 * holds Interaction items. Each item mixes comment, reply and topic details in one shape, with
 * type kept as an int.
 */
package com.x.service.entity;

import java.util.List;

public class InteractionBean {


    /**
     * limit : 2
     * page : 1
     * counts : 10
     * last_page : true
     * list : [{"user_id":"","type":1,"head_url":"","nick_name":"","vip_status":"","time":1523613659876,"reply_content":"","comment_id":544286,"content":"","comment_picture":[""],"reply_picture":[""],"book_name":"","book_id":"","title":"","topic_id":"","topic_picture":[""]},{"user_id":"","head_url":"","nick_name":"","vip_status":"","type":1,"time":1523613659876,"reply_content":"","comment_id":544286,"content":"","comment_picture":[""]}]
     */

    public int limit;
    public int page;
    public int counts;
    public boolean last_page;
    public List<Interaction> list;

    public class Interaction {
        /**
         * user_id :
         * type : 1
         * head_url :
         * nick_name :
         * vip_status :
         * time : 1523613659876
         * reply_content :
         * comment_id : 544286
         * content :
         * comment_picture : [""]
         * reply_picture : [""]
         * book_name :
         * book_id :
         * title :
         * topic_id :
         * topic_picture : [""]
         */

        public int user_id;
        public int type;
        public String head_url;
        public String nick_name;
        public int vip_status;
        /**
         * A long, because the sample value 1523613659876 exceeds 2147483647, the largest int.
         */
        public long time;
        public String reply_content;
        public int comment_id;
        public String content;
        public String book_name;
        public String book_id;
        public String title;
        public String topic_id;
        /**
         * comment_only_id and reply_id have no sample entry, and both stay 0 when absent.
         */
        public int comment_only_id;

        public int reply_id;
        public List<String> comment_picture;
        public List<String> reply_picture;
        public List<String> topic_picture;
        public int like_count;
    }
}
