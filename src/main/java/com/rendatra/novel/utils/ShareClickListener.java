/*
 * Callback interface for the five share targets of the bottom share popup, each receiving the
 * clicked view.
 */
package com.rendatra.novel.utils;

import android.view.View;

public interface ShareClickListener {

    /**
     * 微信好友点击事件
     */
    void onWechatFriendsClick(View v);

    /**
     * 微信朋友圈点击事件
     */
    void onWechatCircleClick(View v);

    /**
     * qq好友点击事件
     */
    void onQqFriendsClick(View v);


    /**
     * qq空间点击事件
     */
    void onQqZoneClick(View v);

    /**
     * sina点击事件
     */
    void onSinaClick(View v);

}
