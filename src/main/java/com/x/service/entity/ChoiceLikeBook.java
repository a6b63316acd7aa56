/*
 * A named group, with id and name, and its book_list of LikeBook entries, whose per-book values
 * such as book_id, book_cover, cat_id and book_source_type are all strings.
 */
package com.x.service.entity;

import java.util.List;

public class ChoiceLikeBook {


    /**
     * id :
     * name :
     * book_list : []
     */

    public String id;
    public String name;
    public List<LikeBook> book_list;

    /**
     * An inner class, so new needs an enclosing ChoiceLikeBook.
     */
    public class LikeBook {
        /**
         * book_id :
         * book_name :
         * book_author :
         * book_cover :
         * cat_id :
         * book_source_type :
         * cat_name :
         */

        public String book_name;
        public String book_id;
        public String book_author;
        public String book_short_intro;
        public String book_cover;
        public String cat_id;
        public String cat_name;
        public String book_source_type;
    }
}
