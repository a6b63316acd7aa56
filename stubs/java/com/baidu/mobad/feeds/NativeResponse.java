/* Stand-in for the Baidu ad SDK's native ad; no such ad is ever delivered here. */
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    void handleClick(View view);

    void recordImpression(View view);
}
