package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Tags by gender: {ok, errorCode, message, major: [{_id, name, cover, bookCount, minors: [...]}]}.
 */
public class TagList extends Base {
    public List<Tag> major;

    public static class Tag implements Serializable {
        public String _id;
        public String name;
        public String cover;
        public int bookCount;
        public List<Tag> minors;
    }
}
