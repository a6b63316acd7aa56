/*
 * Wraps the main tab configuration in its list field.
 */
package com.x.service.entity;

import java.io.Serializable;

public class StackRoomBean implements Serializable {

    public MainTab list;

    /**
     * Each flag is 1 to show the tab and 0 to hide it; the defaults show bookcase, welfare, found
     * and mine but hide handpick, and tab defaults to an empty string.
     */
    public static class MainTab implements Serializable {
        /**
         * 首页名
         */
        public String tab = "";
        /**
         * 1 开启书架 0关闭书架
         */
        public int bookcase = 1;
        /**
         * 1 开启精选 0关闭精选
         */
        public int handpick = 0;
        /**
         * 1 开启福利 0关闭福利
         */
        public int welfare = 1;
        /**
         * 1 开启发现 0关闭发现
         */
        public int found = 1;
        /**
         * 1 开启我的 0关闭我的
         */
        public int mine = 1;
    }
}
