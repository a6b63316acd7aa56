/*
 * Adds a hotKeywords string list to Base's envelope fields.
 */
package com.x.service.entity;

import java.util.List;

public class HotWord extends Base {
    public List<String> hotKeywords;
}
