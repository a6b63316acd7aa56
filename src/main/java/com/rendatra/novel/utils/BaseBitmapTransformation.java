/*
 * Template for Glide bitmap transformations. transform checks the requested size, resolves
 * Target.SIZE_ORIGINAL to the source bitmap's own dimensions, fetches the shared BitmapPool, and
 * hands the work to the subclass's transformBitmap. The result is wrapped in a pooled resource
 * only when the subclass returned a different bitmap.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

/**
 * 图片变换基类，由子类处理位图
 */
public abstract class BaseBitmapTransformation implements Transformation<Bitmap> {
    public BaseBitmapTransformation() {
    }


    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if(!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
            Bitmap toTransform = resource.get();
            // -2147483648 is Integer.MIN_VALUE, the value Glide uses for Target.SIZE_ORIGINAL, so
            // a 300x200 source asked for at original size gets a target width of 300.
            int targetWidth = outWidth == -2147483648?toTransform.getWidth():outWidth;
            int targetHeight = outHeight == -2147483648?toTransform.getHeight():outHeight;
            Bitmap transformed = this.transformBitmap(context.getApplicationContext(), bitmapPool, toTransform, targetWidth, targetHeight);
            // If the subclass returned the input bitmap itself, the original resource goes back
            // unchanged; otherwise the new bitmap is wrapped with the pool so it can be reclaimed
            // later.
            return toTransform.equals(transformed)?resource: BitmapResource.obtain(transformed, bitmapPool);
        }
    }

    protected abstract Bitmap transformBitmap(Context context, BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight);
}
