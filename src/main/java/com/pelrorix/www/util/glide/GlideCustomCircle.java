package com.pelrorix.www.util.glide;

import android.content.Context;

/** Corners rounded with radiusDp except the ones flagged true, which stay square. */
public class GlideCustomCircle extends CornerTransform {
    public GlideCustomCircle(Context context, int radiusDp, boolean exceptLeftTop, boolean exceptRightTop,
                             boolean exceptLeftBottom, boolean exceptRightBottom) {
        super(context, radiusDp * context.getResources().getDisplayMetrics().density);
        setNeedCorner(!exceptLeftTop, !exceptRightTop, !exceptLeftBottom, !exceptRightBottom);
    }
}
