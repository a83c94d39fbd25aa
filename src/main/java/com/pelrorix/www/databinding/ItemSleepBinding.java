/*
 * Binds a LinearLayout-rooted sleep item and keeps a ShapeableImageView and two text views as
 * final fields. The inflate overloads create the view and pass it to bind. bind looks up the three
 * children in a fixed order and constructs the holder only when none is missing. Otherwise it
 * throws, naming the first missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

/**
 * A view binding class for the layout file item_sleep.xml.
 */
public final class ItemSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imIcon;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, after the three lookups have all found their views.
   */
  private ItemSleepBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imIcon,
      @NonNull TextView tvSeries, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.tvSeries = tvSeries;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's LayoutParams, and attaching is deferred so the
    // returned view is the item.
    View root = inflater.inflate(R.layout.item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the exception below names the failing view.
    int id;
    missingId: {
      // im_icon is checked first, so it is the one reported when it and later views are all
      // absent.
      id = R.id.im_icon;
      ShapeableImageView imIcon = (ShapeableImageView) rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = (TextView) rootView.findViewById(id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the item's root is some other class.
      return new ItemSleepBinding((LinearLayout) rootView, imIcon, tvSeries, tvTitle);
    }
    // Turns the ID into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
