/*
 * Holds typed references to the views of the item_image layout so callers avoid repeated lookups.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up fl_show and
 * then image under that root, throws for the first one absent, and otherwise builds the holder.
 * getRoot then returns the FrameLayout that bind was given.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemImageBinding implements ViewBinding {
  @NotNull
  private final FrameLayout rootView;

  @NotNull
  public final FrameLayout flShow;

  @NotNull
  public final ShapeableImageView image;

  private ItemImageBinding(@NotNull FrameLayout rootView, @NotNull FrameLayout flShow,
      @NotNull ShapeableImageView image) {
    this.rootView = rootView;
    this.flShow = flShow;
    this.image = image;
  }

  @Override
  @NotNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemImageBinding inflate(@NotNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemImageBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemImageBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_show;
      FrameLayout flShow = rootView.findViewById(id);
      if (flShow == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a FrameLayout; a root of another type
      // throws ClassCastException here.
      return new ItemImageBinding((FrameLayout) rootView, flShow, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
