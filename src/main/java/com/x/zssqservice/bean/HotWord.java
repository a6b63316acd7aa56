/*
 * Holds the hot keyword strings, adding a single list to Base.
 */
package com.x.zssqservice.bean;

import com.x.zssqservice.bean.base.Base;

import java.util.List;

public class HotWord extends Base {
    public List<String> hotKeywords;
}
