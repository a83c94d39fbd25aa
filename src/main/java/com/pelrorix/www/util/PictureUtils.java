package com.pelrorix.www.util;

import android.graphics.drawable.GradientDrawable;

public class PictureUtils {
    /** A rounded rectangle of fillColor with corner radius (px); a stroke is drawn when strokeWidth > 0. */
    public static GradientDrawable getRoundRectDrawable(int radius, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
