/*
 * Labelled chapter range with start and end values and a cached flag, all set by the constructor.
 */
package com.rendatra.novel.download;

public class DownloadRange {
    public String title;
    public int start;
    public int end;
    public boolean cached = false;

    public DownloadRange(String title, int start, int end, boolean cached) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.cached = cached;
    }
}
