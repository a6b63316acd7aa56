/* Stand-in for the Umeng share SDK's web page media. */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url, String title, String description, UMImage thumb) {
    }
}
