/*
 * getItemOffsets reserves dividerHeight px below (vertical) or to the right of (horizontal) every
 * item except the last, and onDraw paints a rectangle into that same gap. Both methods depend on
 * isLast and dividerHeight, so they must stay in step. The constructor converts the margins from
 * dp once and sets the colour once on a single paint that every draw reuses.
 */
package com.pelrorix.www.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of dividerHeight px in colorRes between the items of a linear list (none after the last
 * one). For a vertical list the line is inset by startMargin/endMargin dp from the left/right; for
 * a horizontal one it stands between the items, inset from top/bottom.
 */
public class RecyclerViewLinearDividerNew extends RecyclerView.ItemDecoration {
    private final int orientation;
    /**
     * Used as raw pixels, unlike the two margins, which the constructor converts from dp.
     */
    private final int dividerHeight;
    private final int startMargin;
    private final int endMargin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewLinearDividerNew(Context context, int orientation, int dividerHeight,
                                        @ColorRes int colorRes, int startMarginDp, int endMarginDp) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.startMargin = dp(context, startMarginDp);
        this.endMargin = dp(context, endMarginDp);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * An item counts as last when there is no adapter, when the view has no adapter position, or
     * when its position is at or past itemCount-1. Such items get no gap and no line.
     */
    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // RecyclerView children carry RecyclerView.LayoutParams, so this cast reads their
            // margins.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The line starts past the child's bottom margin, right in the gap getItemOffsets
                // added. With dividerHeight 2 and bottomMargin 0, it covers child.getBottom() to
                // child.getBottom()+2.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + dividerHeight, paint);
            } else {
                // Here startMargin and endMargin inset the line from the top and bottom padding
                // rather than from the sides.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + startMargin,
                        left + dividerHeight, parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            }
        }
    }
}
