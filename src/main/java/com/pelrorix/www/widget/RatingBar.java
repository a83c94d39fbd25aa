/*
 * Custom view that draws COUNT stars as paths, painting a grey star in every cell and a gold copy
 * clipped to the filled fraction of rating. Touch maps the x position to a whole star count,
 * stores it in rating, redraws, and notifies the listener only when the value changes. rating
 * starts at COUNT, so a new bar shows every star full.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a tap or drag sets whole stars (1 to 5), setStar shows any value, halves included.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating = COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setStar(float star) {
        // Clamped to 0 through COUNT; unlike touch, fractions are kept, so 3.5 fills three and a
        // half stars.
        rating = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 24dp within the parent's spec, and the preferred width is one square
        // cell per star.
        int h = resolveSize((int) (24 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(resolveSize(h * COUNT, widthMeasureSpec), h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or not clickable lets the touch go on to the parent.
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) COUNT;
            // Ceiling of x over the cell width, clamped to 1 through COUNT; e.g. a width of 500
            // gives 100px cells, so x = 250 gives 3, and x = 0 or a drag left of the view gives 1.
            int stars = (int) Math.max(1, Math.min(COUNT, Math.ceil(event.getX() / cell)));
            // Compares the int with the float rating, so a fractional value set by setStar always
            // counts as a change.
            if (stars != rating) {
                rating = stars;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
        }
        // Consumes every event, so the view keeps receiving the MOVE and UP events of a gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        // The outer radius is 45% of the smaller of the cell width and the view height, so each
        // star fits inside its cell.
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2, cy = getHeight() / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten vertices at 36-degree steps, starting straight up at -PI/2; even vertices
                // lie on the outer radius and odd ones at 45% of it, forming the inner corners.
                double a = Math.PI / 5 * p - Math.PI / 2;
                float rr = p % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // Fill fraction per star: a rating of 3.5 gives 1 for stars 0 to 2, 0.5 for star 3 and
            // 0 for star 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // Clips to the left fill fraction of the star's bounding width, so a partial star
                // is gold from its left edge.
                canvas.clipRect(cx - r, 0, cx - r + 2 * r * fill, getHeight());
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
