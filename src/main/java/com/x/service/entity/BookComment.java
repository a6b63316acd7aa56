/*
 * Groups two lists from one response: hot_topic holds Conversion topic entries and
 * hot_book_comment holds CommentUser comments. Neither has an initialiser, so a list whose key is
 * absent is null, not empty.
 */
package com.x.service.entity;

import java.util.List;

public class BookComment {

    /**
     * hot_topic : [{"topic_id":"","replay_count":0,"title":"","describe":"","cover":""}]
     * hot_book_comment : [{"user_id":"","vip_status":"","head_url":"","nick_name":"","user_avatar":"","user_nickname":"","comment_user_id":0,"comment_id":"","comment_time":"","like_count":"","essence_status":"","book_id":"","reply_comment_count":"","comment_content":"","replay_comment_id":"","comment_picture":[""],"book_name":"","book_cover":"","book_author":"","cat_name":"","total_info":"","influence":"","rank":"","book_like_total":"","user_readtime":""}]
     */

    public List<Conversion> hot_topic;
    public List<CommentUser> hot_book_comment;
}
