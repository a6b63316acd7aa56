package com.x.service.entity;

import java.io.Serializable;

/**
 * Text of one chapter, as the reader shows it.
 */
public class Chapter extends Base implements Serializable {
    public String title;
    public String body;
}
