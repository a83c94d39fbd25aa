package com.pelrorix.www.util.glide;

import android.graphics.Color;

/** Circle crop with a white ring, for heads shown on coloured backgrounds. */
public class GlideCircleTabTransform extends GlideCircleTransform {
    public GlideCircleTabTransform() {
        super(2, Color.WHITE);
    }
}
