// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): a plain ImageView that fits
// the picture in its bounds (no pinch zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
