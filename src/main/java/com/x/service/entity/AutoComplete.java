package com.x.service.entity;

import java.util.List;

/**
 * Search suggestions: {ok, errorCode, message, keywords: [..]}.
 */
public class AutoComplete extends Base {
    public List<String> keywords;
}
