/*
 * Models a comment thread: comment_info lists the CommentUser entries, book_info names the book
 * they belong to, and like_user_list holds the users who liked it as strings. Each key is fixed by
 * @SerializedName to the field's own name.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentDetail {

    /**
     * comment_info : [{"_id":"","user_id":"","vip_status":"","type":0,"head_url":"","nick_name":"","comment_user_id":0,"content":"","create_time":0,"like_count":0,"reply_id":0,"book_id":0,"comment_id":0,"reply_content":"","reply_count":0,"reply_picture":[""],"comment_picture":[""],"essence_status":0},{"_id":"","user_id":"","vip_status":"","type":1,"head_url":"","nick_name":"","comment_user_id":0,"content":"","create_time":0,"like_count":0,"reply_id":0,"book_id":0,"comment_id":0,"reply_content":"","reply_count":0,"comment_picture":[""],"essence_status":0}]
     * book_info : {}
     * like_user_list : [""]
     */

    @Expose
    @SerializedName(value = "comment_info")
    public List<CommentUser> comment_info;
    @Expose
    @SerializedName(value = "book_info")
    public BookInfo book_info;
    @Expose
    @SerializedName(value = "like_user_list")
    public List<String> like_user_list;

    /**
     * An inner class with only string fields; book_id is text here while CommentUser.book_id is an
     * int.
     */
    public class BookInfo {
        public String book_cover;
        public String cat_name;
        public String book_author;
        public String book_id;
        public String book_name;

    }
}
