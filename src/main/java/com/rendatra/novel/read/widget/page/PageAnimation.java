package com.rendatra.novel.read.widget.page;

/**
 * Page-turn styles; reordering constants changes their ordinal() values.
 */
public enum PageAnimation {
    SIMULATION,	//仿真
    COVER,		//覆盖
    SLIDE,		//滑动
    NONE,		//无
    SCROLL,		//滚动
}
