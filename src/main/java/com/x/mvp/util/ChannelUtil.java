/*
 * Finds the channel by scanning the installed APK's zip entries for the first name under
 * META-INF/channel_, taking its suffix. The result is cached in a static field, so later calls
 * skip the file.
 */
package com.x.mvp.util;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the channel string that packaging writes into the APK as META-INF/channel_&lt;value&gt;.
 * Returns "" when the APK has none.
 */
public class ChannelUtil {
    private static String channel;

    public static String getChannelId(Context context) {
        if (channel != null) {
            return channel;
        }
        String found = "";
        ZipFile zip = null;
        try {
            zip = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("META-INF/channel_")) {
                    found = name.substring("META-INF/channel_".length());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception ignore) {
                }
            }
        }
        // Cached even when empty or after a read error, so the APK is not read again.
        channel = found;
        return channel;
    }
}
