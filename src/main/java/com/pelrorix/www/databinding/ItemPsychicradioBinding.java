/*
 * Exposes the item_psychicradio layout: a RelativeLayout root with two FrameLayouts, a
 * ShapeableImageView, an ImageView and two TextViews as public final fields. inflate creates the
 * root and passes it to bind. bind finds the six children by id in field order and builds the
 * binding; if one is not found, it throws NullPointerException with that first missing name.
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

public final class ItemPsychicradioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ShapeableImageView imIcon;

  @NonNull
  public final ImageView imPlayer;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind once all six lookups returned non-null.
   */
  private ItemPsychicradioBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flPlay, @NonNull ShapeableImageView imIcon, @NonNull ImageView imPlayer,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flPlay = flPlay;
    this.imIcon = imIcon;
    this.imPlayer = imPlayer;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPsychicradioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the result stands alone until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsychicradioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_psychicradio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsychicradioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If fl_left is found but fl_play is not, the block exits with id set to the fl_play id, and
      // im_icon, im_player, tv_number and tv_title are never searched.
      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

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
      // The variable's type fixes the cast made by the generic findViewById, so the view with id
      // im_player must be an ImageView or a subclass, else this assignment throws
      // ClassCastException.
      ImageView imPlayer = rootView.findViewById(id);
      if (imPlayer == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPsychicradioBinding((RelativeLayout) rootView, flLeft, flPlay, imIcon,
          imPlayer, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
