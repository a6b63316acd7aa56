package com.rendatra.novel.read.widget.page;

import java.util.List;

/** One page of a chapter: its lines, or an ad / cover page named by type. */
public class TxtPage {
    public static final String TYPE_TEXT = "text";

    int position;
    String title;
    int titleLines;
    List<String> lines;
    public String type = TYPE_TEXT;
    public boolean adPage;
    public boolean coverPage;
    public boolean adLoaded;
    public String adKey;
}
