/*
 * Crops a bitmap to a circle with Glide's circleCrop and, when the ring width is positive, strokes
 * a ring of borderColor around the circle's edge. The width and colour form the key behind equals,
 * hashCode and the disk-cache digest, so rings of different size or colour are cached separately.
 */
package com.pelrorix.www.util.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Circle crop; the subclasses add a ring of a colour around it. */
public class GlideCircleTransform extends BitmapTransformation {
    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransform() {
        this(0, 0);
    }

    protected GlideCircleTransform(float borderWidthDp, int borderColor) {
        // The dp width is turned into pixels with the system display density, so no Context is
        // needed: 2 dp at density 3 gives 6 px.
        this.borderWidth = borderWidthDp * Resources.getSystem().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = com.bumptech.glide.load.resource.bitmap.TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float size = Math.min(circle.getWidth(), circle.getHeight());
            // A stroke is centred on its path, so radius (size - borderWidth)/2 keeps the whole
            // ring inside the bitmap. A 100 px circle with a 6 px ring is drawn at radius 47,
            // covering 44 to 50.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        }
        return circle;
    }

    private String key() {
        return "com.pelrorix.www.util.glide.GlideCircleTransform:" + borderWidth + ":" + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && key().equals(((GlideCircleTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
