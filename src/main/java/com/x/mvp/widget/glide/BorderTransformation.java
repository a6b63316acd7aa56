/*
 * A Glide transformation that circle-crops the image and then strokes a ring of the given colour
 * onto the same bitmap. Width and colour feed equals, hashCode and the disk cache key, so Glide
 * caches the results of each border setting apart.
 */
package com.x.mvp.widget.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle and rings it with a border of the given width (dp) and colour.
 */
public class BorderTransformation extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;

    public BorderTransformation(int borderWidthDp, int borderColor) {
        // dp is converted with the system display density and rounded half up; for example 2dp at
        // density 3.0 gives 6.5, stored as 6.
        this.borderWidth = (int) (borderWidthDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A stroke is centred on its path, so half its width lies outside the radius drawn.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // The radius is (size - borderWidth) / 2, so the stroke's outer edge meets the bitmap
        // edge. For a 100px image and a 6px border the radius is 47, and the stroke spans 44 to
        // 50.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        // Equal width and colour make two instances interchangeable to Glide's memory cache.
        return o instanceof BorderTransformation && ((BorderTransformation) o).borderWidth == borderWidth
                && ((BorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + borderWidth + "/" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Both fields go into the digest, so any change in the output also changes the disk cache
        // key.
        messageDigest.update((getClass().getName() + borderWidth + "/" + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
