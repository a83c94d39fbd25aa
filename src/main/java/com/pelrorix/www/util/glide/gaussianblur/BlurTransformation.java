/*
 * Glide transformation that blurs an image cheaply. It centre-crops the decoded image to the
 * requested size and draws it into a smaller pooled ARGB_8888 bitmap. It then blurs that bitmap's
 * pixels in place with repeated row and column box passes, and the small bitmap is what Glide
 * caches. A key string built from radius and sampling is shared by the disk cache key, equals and
 * hashCode, so two instances with the same settings share cached results.
 */
package com.pelrorix.www.util.glide.gaussianblur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Gaussian-like blur: centre-crop to the target size, shrink by `sampling`, then three box-blur
 * passes of `radius` px (three box passes approach a Gaussian). The shrunk result is scaled up
 * when shown.
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        // Both settings are clamped to at least 1: sampling is a divisor in transform, so 0 would
        // divide by zero, and a radius below 1 would leave the window one pixel wide.
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Integer division floored at 1, so a crop narrower than sampling still gives a 1-pixel
        // bitmap; e.g. a 300 x 200 crop with sampling 4 gives 75 x 50.
        int w = Math.max(1, cropped.getWidth() / sampling);
        int h = Math.max(1, cropped.getHeight() / sampling);
        Bitmap small = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // Scaling the canvas by 1/sampling makes the full-size crop drawn at the origin exactly
        // fill the small bitmap, and the filter flag smooths the shrink.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(cropped, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs along rows from pixels into tmp and then along columns back into pixels,
        // so after the loop the result is again in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /** One box pass over a w x h image, along rows or along columns, edges clamped. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean alongRows) {
        int lines = alongRows ? h : w, len = alongRows ? w : h, n = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    // Window positions past either end of the line are clamped to the edge pixel,
                    // so every window holds n samples and dividing by n stays right; e.g. with r =
                    // 2 at i = 0 the window reads indices 0, 0, 0, 1, 2.
                    int j = Math.min(len - 1, Math.max(0, i + k));
                    // Row mode reads line*w + j, and column mode reads j*w + line, which is the
                    // same row-major array walked down a column.
                    int p = src[alongRows ? line * w + j : j * w + line];
                    // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending it.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                // Each channel is averaged by integer division, which drops the remainder, and is
                // repacked as ARGB.
                dst[alongRows ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    private String key() {
        // Radius and sampling both enter the key, so changing either gives a distinct cache entry
        // and an unequal transformation.
        return "com.pelrorix.www.util.glide.gaussianblur.BlurTransformation:" + radius + ":" + sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && key().equals(((BlurTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
