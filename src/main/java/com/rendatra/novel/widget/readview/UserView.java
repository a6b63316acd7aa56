package com.rendatra.novel.widget.readview;

/** Taps and turns ReadView reports to its host. */
public interface UserView {
    void onPageTurned();

    void onCenterClick();

    /** A tap on the left info area, which shows the chapter's source link. */
    void onLeftClick(String link);

    void onRightClick();

    void onChapterNotLoaded(int chapter);
}
