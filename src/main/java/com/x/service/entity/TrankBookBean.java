/*
 * Carries the values of one reading report through setters: a book name, a chapter, a duration, a
 * type, an id and a read time. Duration, type, id and read time also have getters, while name and
 * chapter can only be set here.
 */
package com.x.service.entity;

/**
 * Payload of a tracking report, sent as JSON in the params field.
 */
public class TrankBookBean {
    /**
     * Each field stays null or zero until its setter is called; nothing here checks or derives a
     * value.
     */
    private String name;
    private String chapter;
    private long duration;
    private int type;
    private String id;
    private String readTime;

    public void setName(String name) {
        this.name = name;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
