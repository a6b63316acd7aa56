package com.rendatra.novel.widget.readview;

/** Outcome of a page turn in PageFactory. */
public enum PageResult {
    LOAD_SUCCESS,
    NO_PRE_PAGE,
    NO_NEXT_PAGE,
    PRE_CHAPTER_LOAD_FAILURE,
    NEXT_CHAPTER_LOAD_FAILURE
}
