/*
 * Adds nothing of its own; it makes the transform package's corner rounding available under this
 * package.
 */
package com.x.mvp.widget.image;

import android.content.Context;

/**
 * Same as com.x.mvp.widget.transform.CornerTransform.
 */
public class CornerTransform extends com.x.mvp.widget.transform.CornerTransform {
    public CornerTransform(Context context, float radiusDp) {
        super(context, radiusDp);
    }
}
