/*
 * Binds the views of the fragment_playseriesmusic layout to final typed fields, looking each one
 * up once instead of on every use. The two inflate methods inflate that layout and feed its root
 * to bind. bind finds each required view by id in declaration order, converts the toolbar view
 * into a ToolbarPublicBinding, and builds the instance through the private constructor. A lookup
 * that returns null stops bind with a NullPointerException that names the id, so every field of a
 * returned binding is set.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentPlayseriesmusicBinding implements ViewBinding {
  /**
   * Layout root handed to bind; only a RelativeLayout passes the cast there, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioLeft;

  @NonNull
  public final ImageView audioRight;

  @NonNull
  public final ImageView imBg;

  @NonNull
  public final ImageView imPlayerorpause;

  @NonNull
  public final RelativeLayout rlPlayButtom;

  @NonNull
  public final SeekBar sbProgress;

  /**
   * This field holds a binding object, not a View: it is built by ToolbarPublicBinding.bind from
   * the view found under R.id.toolbarPublic.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeRight;

  @NonNull
  public final TextView tvTitle;

  private FragmentPlayseriesmusicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioLeft, @NonNull ImageView audioRight, @NonNull ImageView imBg,
      @NonNull ImageView imPlayerorpause, @NonNull RelativeLayout rlPlayButtom,
      @NonNull SeekBar sbProgress, @NonNull ToolbarPublicBinding toolbarPublic,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTimeRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioLeft = audioLeft;
    this.audioRight = audioRight;
    this.imBg = imBg;
    this.imPlayerorpause = imPlayerorpause;
    this.rlPlayButtom = rlPlayButtom;
    this.sbProgress = sbProgress;
    this.toolbarPublic = toolbarPublic;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeRight = tvTimeRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayseriesmusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root has no parent and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayseriesmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; when
    // attachToParent is true, the root is added to parent separately, and bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_playseriesmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayseriesmusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed check breaks out of this block past the return, so control reaches the throw
    // with id set to the last id tried; if the first six views exist and R.id.toolbarPublic does
    // not, id equals R.id.toolbarPublic at the throw.
    missingId: {
      id = R.id.audio_left;
      ImageView audioLeft = rootView.findViewById(id);
      if (audioLeft == null) {
        break missingId;
      }

      id = R.id.audio_right;
      ImageView audioRight = rootView.findViewById(id);
      if (audioRight == null) {
        break missingId;
      }

      id = R.id.im_bg;
      ImageView imBg = rootView.findViewById(id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.im_playerorpause;
      ImageView imPlayerorpause = rootView.findViewById(id);
      if (imPlayerorpause == null) {
        break missingId;
      }

      id = R.id.rl_play_buttom;
      RelativeLayout rlPlayButtom = rootView.findViewById(id);
      if (rlPlayButtom == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarPublicBinding.bind while it binds the toolbar's own
      // children is not caught here and leaves this method unchanged.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_time_right;
      TextView tvTimeRight = rootView.findViewById(id);
      if (tvTimeRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view was found; the cast succeeds only if the root given to bind is a
      // RelativeLayout, and otherwise throws ClassCastException.
      return new FragmentPlayseriesmusicBinding((RelativeLayout) rootView, audioLeft, audioRight,
          imBg, imPlayerorpause, rlPlayButtom, sbProgress, binding_toolbarPublic, tvTimeLeft,
          tvTimeRight, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message; this
    // local and the label both named missingId do not conflict, because labels occupy a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
