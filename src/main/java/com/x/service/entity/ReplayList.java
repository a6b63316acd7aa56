/*
 * One page of replies with a total count, page position, page size, a last-page flag and the reply
 * entries.
 */
package com.x.service.entity;

import java.util.List;

public class ReplayList extends Base {
    public int counts = 0;
    public int page = 0;
    public int limit = 0;
    public boolean last_page = false;
    public List<CommentUser> reply_list;

}
