package com.x.zssqservice.bean;

import com.x.zssqservice.bean.base.Base;

import java.io.Serializable;

/**
 * One chapter's text: {ok, chapter: {title, body, cpContent, isVip}}.
 */
public class ChapterRead extends Base {
    public Chapter chapter;

    public static class Chapter implements Serializable {
        public String title;
        public String body;
        public String cpContent;
        public boolean isVip;
    }
}
