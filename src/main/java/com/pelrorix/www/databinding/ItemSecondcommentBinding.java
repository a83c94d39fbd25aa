/*
 * Binds a LinearLayout-rooted second-level comment item, keeping its images and text views as
 * final fields. Callers inflate with one of the overloads or pass an existing view to bind. bind
 * looks up all five children in order and builds the holder only when every one is found.
 * Otherwise it throws, naming the first missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * A view binding class for the layout file item_secondcomment.xml.
 */
public final class ItemSecondcommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imSex;

  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind invokes this, once all five lookups have returned views.
   */
  private ItemSecondcommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imSex,
      @NonNull roundcornerimageview imUserIcon, @NonNull TextView tvContont,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imSex = imSex;
    this.imUserIcon = imUserIcon;
    this.tvContont = tvContont;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false returns the item view, with LayoutParams taken
    // from its layout attributes. The optional attach follows as its own step.
    View root = inflater.inflate(R.layout.item_secondcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondcommentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, which is the missing one if the labelled block is left early.
    int id;
    missingId: {
      // im_sex is tried first, so its absence is reported even if later views are also missing.
      id = R.id.im_sex;
      ImageView imSex = (ImageView) rootView.findViewById(id);
      if (imSex == null) {
        break missingId;
      }

      id = R.id.im_userIcon;
      // The cast expects a roundcornerimageview under this ID. A different view class there throws
      // ClassCastException.
      roundcornerimageview imUserIcon = (roundcornerimageview) rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = (TextView) rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ItemSecondcommentBinding((LinearLayout) rootView, imSex, imUserIcon, tvContont,
          tvTime, tvUserName);
    }
    // Reports the missing view by resource name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
