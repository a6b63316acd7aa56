/*
 * Adds nothing of its own; it makes the transform package's crop-and-round transformation
 * available under this package.
 */
package com.x.mvp.widget.glide;

import android.content.Context;

/**
 * Same as com.x.mvp.widget.transform.CornerTransform2.
 */
public class CornerTransform2 extends com.x.mvp.widget.transform.CornerTransform2 {
    public CornerTransform2(Context context, float radiusDp) {
        super(context, radiusDp);
    }
}
