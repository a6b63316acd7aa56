/*
 * One page of comments: limit, page, counts and last_page describe the paging, and comment_list
 * holds CommentUser entries, the same type that BookComment and CommentDetail use for comments.
 */
package com.x.service.entity;

import java.util.List;

public class BookNewAndHot {


    /**
     * limit : 2
     * page : 3
     * counts : 10
     * last_page : true
     * comment_list : [{"user_id":"","vip_status":"","head_url":"","comment_user_id":0,"comment_id":"","comment_time":"","like_count":"","essence_status":"","book_id":"","reply_comment_count":"","comment_content":"","replay_comment_id":"","comment_picture":[""],"book_name":"","book_cover":"","book_author":"","cat_name":""},{"user_id":"","head_url":"","comment_user_id":0,"comment_id":"","comment_time":"","like_count":"","essence_status":"","book_id":"","reply_comment_count":"","comment_content":"","replay_comment_id":"","comment_picture":[""],"book_name":"","book_cover":"","book_author":"","cat_name":""}]
     */

    public int limit;
    public int page;
    public int counts;
    public boolean last_page;
    /**
     * Null, not empty, when the key is absent from the response.
     */
    public List<CommentUser> comment_list;


}
