/* Stand-in for the Unity Ads SDK's mediation metadata: kept nowhere. */
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData {
    public MediationMetaData(Context context) {
    }

    public void setName(String name) {
    }

    public void setVersion(String version) {
    }

    public void setOrdinal(int ordinal) {
    }

    public void commit() {
    }
}
