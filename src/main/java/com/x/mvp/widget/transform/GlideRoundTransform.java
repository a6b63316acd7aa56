package com.x.mvp.widget.transform;

import android.content.Context;

/**
 * Crops the image to fill the target and rounds its corners, like CornerTransform2.
 */
public class GlideRoundTransform extends CornerTransform2 {
    public GlideRoundTransform(Context context, float radiusDp) {
        super(context, radiusDp);
    }
}
