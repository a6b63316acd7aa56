/*
 * Comments on a topic, with a total count kept as a string, the viewer's vip level and the comment
 * entries.
 */
package com.x.service.entity;

import java.util.List;

public class TopicComment {
    public String counts;
    public int vip_status;
    public List<TopicCommentData> comment_list;
    /**
     * One comment; counts and like_count are strings while is_like, essence_status and vip_status
     * are ints, and topic_info nests the topic's details using the inner TopicDetailData type of
     * TopicDetail.
     */
    public class TopicCommentData{
        public String user_id;
        public String topic_id;
        public String counts;
        public int is_like;
        public String head_url;
        public String nick_name;
        public String comment_id;
        public String comment_content;
        public String comment_time;
        public String like_count;
        //推荐状态
        public int essence_status;
        //vip等级
        public int vip_status;
        //图片数组
        public List<String> comment_picture;
        //讨论信息
        public TopicDetail.TopicDetailData topic_info;
    }
}
