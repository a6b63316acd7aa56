/*
 * Plain Gson-readable profile of another user: comment, reply, like and topic counts, reading
 * stats, sex and membership flags, and recently read books.
 */
package com.x.service.entity.user;

import java.util.List;

/**
 * 他人信息
 */

public class HeUserInfo {
    public String head_url;
    public String nick_name;
    public int comment_count;
    public int reply_count;
    public int like_count;
    public int topic_comment_count;
    public int topic_count;
    public int sex_status;//sex_status  1：小哥哥 2：小姐姐
    public int vip_status;//vip_status  0：非会员 1：会员
    public int read_book_count;//阅读书数
    public int read_time;//阅读时长
    public String influence;//影响力
    /**
     * Null when the JSON omits read_books.
     */
    public List<RecentReadBean> read_books;

    public static class RecentReadBean {
        public String book_name;
        public String book_cover;
        public String book_id;
    }
}
