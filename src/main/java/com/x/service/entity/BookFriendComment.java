/*
 * Holds community data for a book. The counters influence, rank, like_count, reply_comment_count
 * and comment_count are all kept as strings. list holds ranking entries, and comment_list holds
 * individual comments together with their book and author details.
 */
package com.x.service.entity;

import java.util.List;

public class BookFriendComment {



    /**
     * limit : 2
     * page : 1
     * counts : 10
     * last_page : true
     * list : [{"user_id":"","head_url":"","total_info":"","catName":"","bookName":"","book_like_total":"","user_readtime":"","increase_value":"","reading_rank":"","like_status":"","nick_name":""},{"user_id":"","nick_name":"","head_url":"","catName":"","total_info":"","catName":"","bookName":"","book_like_total":"","user_readtime":"","increase_value":"","reading_rank":"","like_status":""}]
     */


    public String influence;
    public String rank;
    public String like_count;
    public String reply_comment_count;
    public String  comment_count;
    public List<BookFriendRankData> list;
    public List<BookFriendCommentData> comment_list;

    /**
     * Static nested and self-referencing: threeData can hold further BookFriendRankData entries
     * and homeBookCity can embed a whole HomeBookCity payload, so one entry can carry a nested
     * tree of data.
     */
    public static class BookFriendRankData {
        /**
         * head_url :
         * reading_rank :
         * user_id :
         * vip_status :
         * nick_name :
         * category_id :
         * user_info_id : 7
         * cat_name :
         * book_id : 5a49c50d343aa1709a8e4ca2
         * total_like :
         * book_name :
         */

        public HomeBookCity homeBookCity;

        public List<BookFriendRankData> threeData;

        public String influence;

        public String sort_tag;
        public int vip_status;

        public String info_status;
        public String nick_name;
        public String user_id;
        public String head_url;
    }

    /**
     * Unlike BookFriendRankData this is an inner class, so creating one with new requires an
     * enclosing BookFriendComment.
     */
    public class BookFriendCommentData{
        public String head_url ;//头像地址,
        public String user_id ;//用户id,
        public String nick_name ;//昵称,
        public String  comment_id ;// 5a3733a0f27fadf822906549,
        public String comment_content ;//测试评论,
        /**
         * Null when the key is absent, so code that reads it must handle null as well as an empty
         * list.
         */
        public List<String> comment_picture;
        public String book_id ;//书籍id,
        public String book_name ;//书籍名称,
        public String cat_name ;// 最强弃少,    //类别名字
        public String like_count ;//1,   点赞数
        public String reply_comment_count;//回复点点赞的人数
        public String comment_time ;// 星期二, 00:11,
        public String essence_status ;//精华状态
        public String reply_count ;//回复数
        public int vip_status ; //"vip_status": 1,//用户vip状态(0-》关闭 1-》开启)
        public int is_like ;// 当前用户是否点赞, //int    0-》点赞; 1-》没点赞

        public String book_cover ;//": "/cover/1498118064317343871",//书籍cover,
        public String book_author ;//作者名字


        public int comment_user_id ;// 当前用户id, //int   	当前用户id
    }

}
