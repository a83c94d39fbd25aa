package com.pelrorix.www.util.glide;

import android.graphics.Color;

/** Circle crop with a yellow ring. */
public class GlideCircleYlTransform extends GlideCircleTransform {
    public GlideCircleYlTransform() {
        super(2, Color.parseColor("#FFC837"));
    }
}
