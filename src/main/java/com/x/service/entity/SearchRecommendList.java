/*
 * Holds recommended books for the search screen, each a book id and name plus an is_hot value kept
 * as a string.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class SearchRecommendList extends Base {

    public List<SearchRecommend> recommend_book;

    public static class SearchRecommend implements Serializable {
        public String book_id;
        public String book_name;
        public String is_hot;
    }
}
