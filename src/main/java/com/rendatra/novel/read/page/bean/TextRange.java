/*
 * Holds one line's text for a page, its offset from the start of the page and its length, through
 * plain getters and setters, plus a public name field that is read and written directly.
 */
package com.rendatra.novel.read.page.bean;

/**
 * 行的文字
 */

public class TextRange {
    /**
     * 文字内容
     */
    private String text;
    /**
     * 文字相对于页的偏移
     */
    private int offset;
    /**
     * 文字的长度
     */
    private int length;

    public String name;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
