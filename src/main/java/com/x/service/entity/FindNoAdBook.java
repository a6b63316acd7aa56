/*
 * Describes a period with its timing strings and a book_list of FindBook entries. Every string
 * field here starts as empty text, so a key missing from the JSON leaves an empty string instead
 * of null. book_list has no initialiser and stays null when absent.
 */
package com.x.service.entity;

import java.util.List;

public class FindNoAdBook {


    /**
     * id :
     * period :
     * start_time :
     * residue_time :
     * end_time :
     * tune_extent :
     * create_time :
     * delete_status :
     * book_list : []
     */

    public String id = "";
    public String period = "";
    public String start_time = "";
    public String residue_time = "";
    public String end_time = "";
    public String tune_extent = "";
    public String create_time = "";
    public String delete_status = "";
    public List<FindBook> book_list;

    /**
     * An inner class whose fields also start as empty strings when it is built with new.
     */
    public class FindBook {
        /**
         * book_cover :
         * book_name :
         * book_id :
         * heat :
         * book_author :
         * cat_name :
         */

        public String book_cover = "";
        public String book_name = "";
        public String book_id = "";
        public String heat = "";
        public String book_author = "";
        public String cat_name = "";
        public String book_short_intro = "";
    }
}
