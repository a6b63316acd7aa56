/*
 * Describes a topic with its content, counters, recommended books and the users who liked it; all
 * three nested types are non-static inner classes of TopicDetail.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class TopicDetail {

    public TopicDetailData topic_info;

    /**
     * Counters such as like_count, replay_count and pv are strings, while is_like is an int; times
     * and the initiator are also kept as strings.
     */
    public class TopicDetailData {
        //话题ID
        public String topic_id;
        //标题
        public String topic_title;
        //封面
        public String cover;
        //创建时间
        public String create_time;
        //更新时间
        public String update_time;
        //创建者
        public String initiator;
        //是否点赞
        public int is_like;
        //点赞总数
        public String like_count;
        //内容
        public String content;
        //回复数
        public String replay_count;
        //浏览量
        public String pv;
        //推荐书籍
        public List<TopicBook> topic_book_list;
        /**
         * Kept as a string next to the int is_like, with no conversion between the two.
         */
        public String user_topic_like;
        //点赞用户列表
        public List<TopicDetailHead> like_user_list;
    }

    /**
     * Holds only the avatar URL of a user who liked the topic.
     */
    public class TopicDetailHead {
        //头像URL
        public String head_url;
    }

    /**
     * One recommended book of the topic, with recommendation text beside the book's own fields; it
     * is the only nested type here marked Serializable.
     */
    public class TopicBook implements Serializable{
        //书籍ID
        public String id;
        //书名
        public String book_name;
        //作者
        public String book_author;
        //分类id
        public String cat_id;
        //分类名
        public String cat_name;
        //推荐书籍
        public String recomment_book;
        //封面
        public String book_cover;
        //推荐内容
        public String recomment_content;
    }
}
