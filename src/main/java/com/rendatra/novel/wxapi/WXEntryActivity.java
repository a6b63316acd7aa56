/*
 * Activity for WeChat sharing callbacks; its onCreate only delegates to the inherited activity.
 */
package com.rendatra.novel.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享api
 */
public class WXEntryActivity extends WXCallbackActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
}
