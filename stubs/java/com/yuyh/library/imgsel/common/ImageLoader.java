/* Stand-in for the image selector library (com.yuyh imgsel): the app's hook for loading an image into a view. */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
