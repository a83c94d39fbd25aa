/*
 * Wraps a RelativeLayout-rooted list item and hands its button, frame, image and three text views
 * to callers as final typed fields, so each is looked up by ID only once. Both inflate overloads
 * end in bind, which can also be called on a view inflated elsewhere. bind builds the holder only
 * after every lookup succeeds and throws otherwise, so a constructed instance never holds a null
 * field.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

/**
 * A view binding class for the layout file item_psychologicaltest.xml.
 */
public final class ItemPsychologicaltestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btTestnow;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ShapeableImageView imIcon;

  @NonNull
  public final TextView tvFtitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemPsychologicaltestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btTestnow, @NonNull FrameLayout flLeft,
      @NonNull ShapeableImageView imIcon, @NonNull TextView tvFtitle, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btTestnow = btTestnow;
    this.flLeft = flLeft;
    this.imIcon = imIcon;
    this.tvFtitle = tvFtitle;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ItemPsychologicaltestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsychologicaltestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its layout_*
    // attributes. Attaching stays false so this call returns the inflated item rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_psychologicaltest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsychologicaltestBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById, so after a break it still holds the ID of the first child
    // that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing only the first one in
      // this order is reported.
      id = R.id.bt_testnow;
      AppCompatButton btTestnow = (AppCompatButton) rootView.findViewById(id);
      if (btTestnow == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = (FrameLayout) rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ShapeableImageView imIcon = (ShapeableImageView) rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_ftitle;
      TextView tvFtitle = (TextView) rootView.findViewById(id);
      if (tvFtitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, even when
      // all six children were found.
      return new ItemPsychologicaltestBinding((RelativeLayout) rootView, btTestnow, flLeft, imIcon,
          tvFtitle, tvNumber, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
