package com.pelrorix.www.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.pelrorix.www.util.glide.GlideImageLoader;

/**
 * PictureSelector's image engine. It loads nothing itself: every call goes to the app's
 * GlideImageLoader, so the picker and the screens share one set of Glide options.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideImageLoader.getInstance(context.getApplicationContext());
        GlideImageLoader.loadImage(url, imageView);
    }

    /** Preview: the whole picture at its own size in imageView (the long-picture view stays hidden). */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        GlideImageLoader.getInstance(context.getApplicationContext());
        GlideImageLoader.loadImages(url, imageView);
    }

    /** Album cover: centre-cropped with rounded corners. */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        GlideImageLoader.getInstance(context.getApplicationContext());
        GlideImageLoader.loadCircleCropAll(url, imageView);
    }

    /** Grid cell: centre-cropped, with the picture placeholder while loading. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideImageLoader.getInstance(context.getApplicationContext());
        GlideImageLoader.loadChatImage(url, imageView);
    }
}
