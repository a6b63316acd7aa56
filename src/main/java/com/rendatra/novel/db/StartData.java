/*
 * Table row holding one text value lst under numeric key _id.
 */
package com.rendatra.novel.db;

public class StartData {

    public Long _id;
    public String lst;

}
