/*
 * Inflates recycle_item_img_list and binds its FrameLayout root plus four children: flDel and
 * imAdd ImageViews, the flShow FrameLayout and a ShapeableImageView. inflate inflates without
 * attaching, adds the root to the parent only when attachToParent is true, and passes it to bind.
 * bind looks the children up in a fixed order and throws on the first one missing, so every field
 * of a returned instance is non-null.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

/**
 * Layout bindings for layout file: layout/recycle_item_img_list.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class RecycleItemImgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flDel;

  @NonNull
  public final FrameLayout flShow;

  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final ShapeableImageView image;

  private RecycleItemImgListBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView flDel, @NonNull final FrameLayout flShow,
      @NonNull final ImageView imAdd, @NonNull final ShapeableImageView image) {
    this.rootView = rootView;
    this.flDel = flDel;
    this.flShow = flShow;
    this.imAdd = imAdd;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemImgListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemImgListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    final View root = inflater.inflate(R.layout.recycle_item_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemImgListBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. For example, if
    // fl_show is absent, im_add and image are not looked up and fl_show is reported.
    missingId: {
      id = R.id.fl_del;
      ImageView flDel = rootView.findViewById(id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.fl_show;
      FrameLayout flShow = rootView.findViewById(id);
      if (flShow == null) {
        break missingId;
      }

      id = R.id.im_add;
      ImageView imAdd = rootView.findViewById(id);
      if (imAdd == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Casting throws ClassCastException if bind receives a view that is not a FrameLayout.
      return new RecycleItemImgListBinding((FrameLayout) rootView, flDel, flShow, imAdd, image);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
