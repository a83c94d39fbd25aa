package com.pelrorix.www.util.glide;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Target that keeps the picture's proportions: the view keeps its width and gets the height the
 * bitmap's aspect ratio asks for, then shows the bitmap.
 */
public class TransformationUtils extends BitmapImageViewTarget {
    public TransformationUtils(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource != null && resource.getWidth() > 0) {
            ImageView view = getView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (lp != null && width > 0) {
                lp.height = Math.round(width * (float) resource.getHeight() / resource.getWidth())
                        + view.getPaddingTop() + view.getPaddingBottom();
                view.setLayoutParams(lp);
            }
        }
        super.setResource(resource);
    }
}
