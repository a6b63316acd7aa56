/* Stand-in for the GDT (Tencent) ad SDK's native ad; no such ad is ever delivered here. */
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    void onClicked(View view);

    void onExposured(View view);
}
