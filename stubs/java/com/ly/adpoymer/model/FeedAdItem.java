/* Stand-in for the ad SDK (com.ly.adpoymer): one feed ad as data. */
package com.ly.adpoymer.model;

public class FeedAdItem {
    private boolean like;

    public void setLike(boolean like) {
        this.like = like;
    }
}
