/*
 * Holds a user's profile data on top of Base's envelope. user_info lists HeUserInfo entries,
 * book_comment lists the user's book comments as HeComment, and topic_comment lists topic comments
 * as HeTopConver.
 */
package com.x.service.entity;

import com.x.service.entity.user.HeUserInfo;

import java.util.List;

public class PersonalData extends Base {


    public List<HeUserInfo> user_info;
    /**
     * content : 不停的剧情跑啊跑啊
     * create_time : 1515576600000
     * comment_id : 0
     * essence_status : 未选精
     */

    public List<HeComment> book_comment;
    public List<HeTopConver> topic_comment;



    public class HeComment {

        public String content;
        public long create_time;
        public int comment_id;
        public int type;


        /**
         * like_count and reply_count are strings while comment_id, reply_id and book_id are ints,
         * so these counts arrive as text.
         */
        public int reply_id;
        public String like_count;
        public String reply_count;
        public int book_id;
        public String book_name;
        public String reply_content;
        /**
         * Text, as in the sample above and in HeTopConver; a number is read as its digits.
         */
        public String essence_status;
        public List<String> comment_picture;
        public List<String> reply_picture;
    }

    public class HeTopConver {
        public String topic_name;
        public String content;//" : "评论话题测试话题测试狠不要脸说法",

        public long create_time;//": 1518536367005,
        public int topic_id;//": 1,
        public int comment_id;//": 216410,
        public String essence_status;//": "未选精",
        public List<String> topic_picture;
    }
}
