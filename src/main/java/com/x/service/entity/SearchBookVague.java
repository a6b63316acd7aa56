/*
 * One page of books from a vague search; last_page here is an int, not a boolean.
 */
package com.x.service.entity;

import java.util.List;

public class SearchBookVague {

    public int counts;
    public int page;
    public int limit;
    public int last_page;

    public List<TagBookBean> book_list_by_vague;

}
