/*
 * List of a user's comments, each entry mixing book and topic comment fields.
 */
package com.x.service.entity;

import java.util.List;

public class UserComment {
    /**
     * Ids such as user_id and comment_id are strings, while reply_id and comment_user_id are ints;
     * essence_status is a string here though TopicComment keeps it as an int.
     */
    public class UserCommentData{
        public String user_id;
        public String book_id;
        public String comment_id;
        public String topic_id;
        public String comment_content;
        public String comment_time;
        public String nick_name;
        public String head_url;
        public String title;
        public String content;
        public String like_count;
        public String like_people_count;
        public String reply_count;
        public String book_name;
        public String essence_status;
        //vip等级
        public int vip_status;
        public int reply_id;
        public int comment_user_id;
        public List<String> comment_picture;
    }
    public List<UserCommentData> comment_list;
}
