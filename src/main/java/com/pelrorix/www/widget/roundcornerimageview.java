/*
 * An ImageView whose content is clipped to a rounded rectangle with an 8 dp corner radius.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners (8dp).
 */
public class roundcornerimageview extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public roundcornerimageview(Context context) {
        this(context, null);
    }

    public roundcornerimageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 2 this is 16 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so the clip follows size changes. save and restore keep
        // the clip to the image alone.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
