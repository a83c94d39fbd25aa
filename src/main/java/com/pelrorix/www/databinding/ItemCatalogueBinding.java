/*
 * Gives typed access to the views of the item_catalogue layout, whose root is a RelativeLayout
 * holding a frame, two image views and two text views. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds each required child by ID and builds the binding, and it
 * can also be called directly on a view that is already inflated. Every field is final and set
 * once, so a binding always refers to the same views.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

public final class ItemCatalogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ShapeableImageView imIcon;

  @NonNull
  public final ImageView imPlayer;

  @NonNull
  public final TextView tvDutation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every child has been found, which is what
   * makes the non-null markings on the fields hold.
   */
  private ItemCatalogueBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPlay,
      @NonNull ShapeableImageView imIcon, @NonNull ImageView imPlayer,
      @NonNull TextView tvDutation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.imIcon = imIcon;
    this.imPlayer = imPlayer;
    this.tvDutation = tvDutation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without attaching it; attaching, when asked, is done separately below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first missing view in
    // this order; findViewById searches the root and all of its descendants.
    missingId: {
      id = R.id.fl_play;
      FrameLayout flPlay = rootView.findViewById(id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ShapeableImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_player;
      ImageView imPlayer = rootView.findViewById(id);
      if (imPlayer == null) {
        break missingId;
      }

      id = R.id.tv_dutation;
      TextView tvDutation = rootView.findViewById(id);
      if (tvDutation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemCatalogueBinding((RelativeLayout) rootView, flPlay, imIcon, imPlayer,
          tvDutation, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
