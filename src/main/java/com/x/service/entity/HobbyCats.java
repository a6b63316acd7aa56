/*
 * Three category lists, press, male and female, each of HobbyCat entries with an id, cover, name
 * and an is_bind int; both classes implement Serializable.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class HobbyCats implements Serializable{
        public List<HobbyCat> category_press_list;

        public List<HobbyCat> category_male_list;

        public List<HobbyCat> category_female_list;
    

    public class HobbyCat implements Serializable{
    /**
         * cat_id :
         * cat_book_cover :
         * is_bind : 0
         * cat_name :
         */

        public String cat_id;
        public String cat_book_cover;
        public String cat_name;
        public int is_bind;
    }
}
