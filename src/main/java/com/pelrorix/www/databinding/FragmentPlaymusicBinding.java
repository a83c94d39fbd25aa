/*
 * Binds the views of the fragment_playmusic layout to final typed fields so that callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order, wraps the toolbar child in its
 * own binding, and only then calls the private constructor. If any lookup returns null, bind
 * throws, so a returned instance never holds a null field.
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

public final class FragmentPlaymusicBinding implements ViewBinding {
  /**
   * Root that bind was given; the cast in bind means it is always a RelativeLayout, and getRoot
   * returns it.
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
   * Holds a nested binding rather than a View: bind passes the view found under R.id.toolbarPublic
   * to ToolbarPublicBinding.bind and stores what that returns.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeRight;

  @NonNull
  public final TextView tvTitle;

  private FragmentPlaymusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioLeft,
      @NonNull ImageView audioRight, @NonNull ImageView imBg, @NonNull ImageView imPlayerorpause,
      @NonNull RelativeLayout rlPlayButtom, @NonNull SeekBar sbProgress,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvTimeRight, @NonNull TextView tvTitle) {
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
  public static FragmentPlaymusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which still gets layout
    // params from parent when one is given; adding it to parent by hand afterwards keeps bind
    // working on that root instead of on parent.
    View root = inflater.inflate(R.layout.fragment_playmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaymusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves this labeled block and skips the return, landing on the throw with id still
    // holding the failed lookup; if audio_left and audio_right are found but im_bg is not, the
    // block exits with id equal to R.id.im_bg.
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
      // Anything ToolbarPublicBinding.bind throws for its own children is not caught here and
      // propagates to the caller.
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout.
      return new FragmentPlaymusicBinding((RelativeLayout) rootView, audioLeft, audioRight, imBg,
          imPlayerorpause, rlPlayButtom, sbProgress, binding_toolbarPublic, tvTimeLeft, tvTimeRight,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // label and this local may share the name missingId because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
