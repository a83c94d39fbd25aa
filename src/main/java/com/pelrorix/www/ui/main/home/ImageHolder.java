/*
 * A RecyclerView holder whose whole item view is one ImageView, exposed for binding.
 */
package com.pelrorix.www.ui.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder{
    public ImageView imageView;
    public ImageHolder(View itemView) {
        super(itemView);
        // The cast needs the item view itself to be an ImageView. Any other root throws
        // ClassCastException here.
        imageView = (ImageView)itemView;
    }
}
