/*
 * A Glide transformation that rounds the image corners, with the radius converted from dp to
 * pixels once in the constructor.
 */
package com.x.mvp.widget.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.x.mvp.util.DensityUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the image corners with a radius given in dp.
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Radius in pixels, shared with subclasses.
     */
    protected final int radius;

    public CornerTransform(Context context, float radiusDp) {
        radius = DensityUtil.dpToPx(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's roundedCorners requires a positive radius, so the radius is raised to at least
        // 1; a 0dp radius gives 1px.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radius, 1));
    }

    @Override
    public boolean equals(Object o) {
        // getClass is compared, not instanceof, so a CornerTransform2 with the same radius does
        // not match a plain CornerTransform, which draws differently.
        return o != null && o.getClass() == getClass() && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class name plus the radius, so subclasses get disk cache entries of their
        // own.
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
