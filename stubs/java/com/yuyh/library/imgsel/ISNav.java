/* Stand-in for the image selector library (com.yuyh imgsel): opens the picking screen, whose result ("result": the picked files' paths) comes back to the caller's onActivityResult. */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav instance = new ISNav();

    public static ISNav getInstance() {
        return instance;
    }

    /** The picking screen is the system's, which draws its own thumbnails, so the loader is not needed. */
    public void init(ImageLoader loader) {
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        Intent intent = new Intent(source, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        source.startActivityForResult(intent, requestCode);
    }
}
