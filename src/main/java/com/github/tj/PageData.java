package com.github.tj;

import java.io.Serializable;

/**
 * One visit to a screen: its name and when it was shown and left, in milliseconds as text.
 */
public class PageData implements Serializable {
    public String page_name = ""; //页面名称
    public String begin_time = ""; //页面停留开始时间
    public String end_time = ""; //页面停留结束时间
}
