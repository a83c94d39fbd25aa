/*
 * A Glide transformation whose cache identity is a key string built from the radius and the four
 * corner flags. equals, hashCode and updateDiskCacheKey all use that key, so instances with the
 * same settings share cached results, and any change of settings gives a new entry. transform
 * first centre-crops to the requested size, then rounds the chosen corners on the cropped bitmap.
 */
package com.pelrorix.www.util.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops to the target size and rounds the chosen corners with radius px (all four by
 * default; setNeedCorner picks them). GlideAllCircle and GlideCustomCircle are this with other
 * arguments.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    /**
     * The flags feed the key, so calling setNeedCorner after the instance is handed to Glide
     * changes its cache identity.
     */
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** Which corners are rounded; the others stay square. */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // roundedCorners takes radii in the order top-left, top-right, bottom-right, bottom-left,
        // so the flags are reordered to match.
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.roundedCorners(pool, cropped,
                leftTop ? radius : 0, rightTop ? radius : 0, rightBottom ? radius : 0, leftBottom ? radius : 0);
    }

    private String key() {
        // The flags are joined without separators; radius 8.0 with only the top corners gives
        // ":8.0:truetruefalsefalse".
        return "com.pelrorix.www.util.glide.CornerTransform:" + radius + ":" + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && key().equals(((CornerTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
