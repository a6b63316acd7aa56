/*
 * List of hot categories, each with an id, cover, name and an integer book count.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class TagHotList extends Base {

    public List<TagHot> hotCategory;

    public static class TagHot implements Serializable {
        public String _id;
        public String cover;
        public String name;
        public int bookCount;
    }
}
