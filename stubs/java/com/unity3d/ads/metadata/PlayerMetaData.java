/* Stand-in for the Unity Ads SDK's player metadata: kept nowhere. */
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {
    public PlayerMetaData(Context context) {
    }

    public void setServerId(String serverId) {
    }

    public void commit() {
    }
}
