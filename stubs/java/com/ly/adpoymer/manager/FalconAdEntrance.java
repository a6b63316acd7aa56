/* Stand-in for the ad SDK (com.ly.adpoymer): initialisation has nothing to set up, as no ad network is reachable. */
package com.ly.adpoymer.manager;

import android.content.Context;

public class FalconAdEntrance {
    private static final FalconAdEntrance instance = new FalconAdEntrance();

    public static FalconAdEntrance getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
    }
}
