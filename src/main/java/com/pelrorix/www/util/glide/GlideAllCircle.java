package com.pelrorix.www.util.glide;

import android.content.Context;

/** All four corners rounded with radiusDp. */
public class GlideAllCircle extends CornerTransform {
    public GlideAllCircle(Context context, int radiusDp) {
        super(context, radiusDp * context.getResources().getDisplayMetrics().density);
    }
}
