package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Book categories: {ok, errorCode, message, cats: [{_id, name, bookCount}]}.
 */
public class CatsList extends Base {
    public List<Cat> cats;

    public static class Cat implements Serializable {
        public String _id;
        public String name;
        public int bookCount;
    }
}
