package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shared by several lists. Ids and counts are ints here, and comment_time is a long.
 */
public class CommentUser {
    /**
     * user_id :
     * vip_status :
     * head_url :
     * nick_name :
     * user_avatar :
     * user_nickname :
     * comment_user_id : 0
     * comment_id :
     * comment_time :
     * like_count :
     * essence_status :
     * reply_id : 0
     * book_id :
     * reply_comment_count :
     * comment_content :
     * replay_comment_id :
     * comment_picture : [""]
     * book_name :
     * book_cover :
     * book_author :
     * cat_name :
     */

    public int user_id;
    public int vip_status;
    public String head_url;
    public String nick_name;
    public int comment_user_id;
    public int comment_id;
    public long comment_time;
    public int like_count;
    public int essence_status;
    public int reply_id;
    public int book_id;

    public int reply_count;

    /**
     * Starts as "", so an absent key leaves it empty. An explicit JSON null still sets it to null.
     */
    public String comment_content ="";
    public int type;//评价类型 0 评论 1 回复
    public int is_like;//0 点赞 1 未点赞

    @Expose
    @SerializedName(value = "comment_picture")
    public List<String> comment_picture;
    /**
     * Not in the sample, so it is 0 when absent.
     */
    public int like_people_count;

}
