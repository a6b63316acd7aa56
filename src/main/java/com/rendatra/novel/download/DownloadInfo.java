/*
 * Plain holder for one book's download display data: id, title, cover, a downloaded flag and an
 * int status, all set through the constructor.
 */
package com.rendatra.novel.download;

public class DownloadInfo {
    public boolean isDownloaded = false;
    public String cover;
    public String bookTitle;
    public String bookId;
    public int status;

    public DownloadInfo(String bookId, String bookTitle, String cover,boolean isDownloaded,int status) {
        this.bookId = bookId;
        this.bookTitle = bookTitle;
        this.cover = cover;
        this.isDownloaded=isDownloaded;
        this.status=status;
    }
}
