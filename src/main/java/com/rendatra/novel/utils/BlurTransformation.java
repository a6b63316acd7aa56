/*
 * Glide transformation that shrinks a bitmap by the sampling factor onto a pooled ARGB_8888
 * bitmap, then blurs it with FastBlur at the configured radius. equals, hashCode and
 * updateDiskCacheKey are all derived from radius and sampling, so two instances with the same
 * settings produce the same keys.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class BlurTransformation extends BaseBitmapTransformation {

    private static final String ID ="jp.wasabeef.glide.transformations.BlurTransformation.1";
    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWN_SAMPLING = 1;

    private int radius;
    private int sampling;

    public BlurTransformation() {
        this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transformBitmap(Context context, BitmapPool bitmapPool,
                                     Bitmap bitmap, int width, int height) {
        // The requested target size is overwritten, so the output size depends only on the source
        // bitmap and sampling.
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        // Integer division: a 1080x720 source with sampling 4 gives 270x180, and sampling 0 throws
        // ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmapCopy = bitmapPool.get(scaledWidth,scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmapCopy);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap, and
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return FastBlur.blur(bitmapCopy, radius, true);
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation &&
                ((BlurTransformation) o).radius == radius &&
                ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash: the defaults, radius 25 and sampling 1, add 25010 to the ID's
        // hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // The key bytes are the ID followed by radius, a comma and sampling, so the defaults
        // append "25,1" to the ID.
        md.update((ID + radius + "," + sampling).getBytes(CHARSET));
    }

}
