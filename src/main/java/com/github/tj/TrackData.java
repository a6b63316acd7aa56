package com.github.tj;

import android.content.Context;

import java.util.List;

/**
 * Read access to what EventDatabase has recorded and not yet deleted. Each call returns a copy.
 */
public class TrackData {

    public static List<PageData> getData(Context context) {
        return EventDatabase.copy(EventDatabase.pages);
    }

    public static List<TrackingData> getAdvertClickData(Context context) {
        return EventDatabase.copy(EventDatabase.advertClicks);
    }

    public static List<TrackingData> getOtherClickData(Context context) {
        return EventDatabase.copy(EventDatabase.otherClicks);
    }
}
