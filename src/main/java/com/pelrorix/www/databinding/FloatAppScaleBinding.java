/*
 * Binds the float_app_scale layout to typed fields: its RelativeLayout root holds an icon in a
 * roundcornerimageview, a play-or-pause image, a close image and two text lines. inflate creates
 * the tree and passes its root to bind, which checks five child ids. bind reuses the root itself
 * as rlContent, so rlContent and getRoot refer to the same view.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class FloatAppScaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final roundcornerimageview imIcon;

  @NonNull
  public final ImageView imPlayerorpause;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvMusicTitle;

  private FloatAppScaleBinding(@NonNull RelativeLayout rootView,
      @NonNull roundcornerimageview imIcon, @NonNull ImageView imPlayerorpause,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvMusicTime, @NonNull TextView tvMusicTitle) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.imPlayerorpause = imPlayerorpause;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvMusicTime = tvMusicTime;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAppScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAppScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_app_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAppScaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_icon;
      // findViewById is generic, so the assignment casts to roundcornerimageview; a different
      // widget class under im_icon fails with ClassCastException here rather than at first use.
      roundcornerimageview imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_playerorpause;
      ImageView imPlayerorpause = rootView.findViewById(id);
      if (imPlayerorpause == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root stands in as rlContent without a lookup, so no null check applies; the cast fails
      // with ClassCastException if the layout's top element is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_music_time;
      TextView tvMusicTime = rootView.findViewById(id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as rlContent, and both casts
      // target RelativeLayout.
      return new FloatAppScaleBinding((RelativeLayout) rootView, imIcon, imPlayerorpause, ivClose,
          rlContent, tvMusicTime, tvMusicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
