package com.x.service.entity;

import java.io.Serializable;

/**
 * One source a book can be read from, as the source dialog lists it.
 */
public class BookSource implements Serializable {
    public String _id;
    public String name;
    public int type;
    public String lastChapter;
    public String updated;
    public boolean isCharge;
}
