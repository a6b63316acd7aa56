/*
 * One page of a user list: limit, page, counts and last_page describe the paging, and list holds
 * the Friend entries.
 */
package com.x.service.entity;

import java.util.List;

public class BookFriend {

    /**
     * limit : 2
     * page : 1
     * counts : 10
     * last_page : true
     * list : [{"user_id":"","vip_status":"","head_url":"","info_status":1,"nick_name":""},{"user_id":"","nick_name":"","head_url":"","vip_status":"","info_status":1}]
     */

    public int limit;
    public int page;
    public int counts;
    public boolean last_page;
    public List<Friend> list;

    /**
     * An inner class, so each Friend made with new needs an enclosing BookFriend instance.
     */
    public class Friend {
        /**
         * user_id :
         * vip_status :
         * head_url :
         * info_status : 1
         * nick_name :
         */

        public String user_id;
        public int vip_status;
        public String head_url;
        public int info_status;
        public String nick_name;
    }
}
