/*
 * Gives typed access to the video layout: call-control rows for speaker, microphone and hang-up,
 * each with an icon and a label, plus a bottom bar and two text views. The inflate overloads
 * create the tree and pass its root to bind. bind looks up each id in a fixed order and casts it,
 * and only when all are found does it build the binding. The first missing id is turned into its
 * resource name and thrown as a NullPointerException, so no partly filled binding is returned.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Hangup and Microphone start with a capital letter because they follow the ids Hangup and
   * Microphone as written in the layout; renaming either id also changes the R.id constant bind
   * uses.
   */
  @NonNull
  public final TextView Hangup;

  @NonNull
  public final TextView Microphone;

  @NonNull
  public final ImageView imHangup;

  @NonNull
  public final ImageView imMicrophone;

  @NonNull
  public final ImageView imSpeaker;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView speaker;

  @NonNull
  public final TextView tvDdjt;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and calls it only after every view was found, so each field
   * is non-null.
   */
  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView Hangup,
      @NonNull TextView Microphone, @NonNull ImageView imHangup, @NonNull ImageView imMicrophone,
      @NonNull ImageView imSpeaker, @NonNull LinearLayout llHangup,
      @NonNull LinearLayout llMicrophone, @NonNull LinearLayout llSpeaker,
      @NonNull RelativeLayout rlBottom, @NonNull TextView speaker, @NonNull TextView tvDdjt,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.Hangup = Hangup;
    this.Microphone = Microphone;
    this.imHangup = imHangup;
    this.imMicrophone = imMicrophone;
    this.imSpeaker = imSpeaker;
    this.llHangup = llHangup;
    this.llMicrophone = llMicrophone;
    this.llSpeaker = llSpeaker;
    this.rlBottom = rlBottom;
    this.speaker = speaker;
    this.tvDdjt = tvDdjt;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // attachToParent true with a null parent fails at this addView call, so callers asking for
    // attachment must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that, on a break, the error below names
      // exactly this id; checks follow the order written here, not the on-screen order.
      id = R.id.Hangup;
      TextView Hangup = (TextView) rootView.findViewById(id);
      if (Hangup == null) {
        break missingId;
      }

      id = R.id.Microphone;
      TextView Microphone = (TextView) rootView.findViewById(id);
      if (Microphone == null) {
        break missingId;
      }

      id = R.id.im_Hangup;
      ImageView imHangup = (ImageView) rootView.findViewById(id);
      if (imHangup == null) {
        break missingId;
      }

      id = R.id.im_Microphone;
      ImageView imMicrophone = (ImageView) rootView.findViewById(id);
      if (imMicrophone == null) {
        break missingId;
      }

      id = R.id.im_speaker;
      ImageView imSpeaker = (ImageView) rootView.findViewById(id);
      if (imSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_Hangup;
      LinearLayout llHangup = (LinearLayout) rootView.findViewById(id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_Microphone;
      LinearLayout llMicrophone = (LinearLayout) rootView.findViewById(id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_speaker;
      LinearLayout llSpeaker = (LinearLayout) rootView.findViewById(id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.speaker;
      TextView speaker = (TextView) rootView.findViewById(id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tv_ddjt;
      TextView tvDdjt = (TextView) rootView.findViewById(id);
      if (tvDdjt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, so a different top element fails with a
      // ClassCastException even though every id was found.
      return new FragmentVideoBinding((RelativeLayout) rootView, Hangup, Microphone, imHangup,
          imMicrophone, imSpeaker, llHangup, llMicrophone, llSpeaker, rlBottom, speaker, tvDdjt,
          tvTime);
    }
    // For a missing tv_time, id still holds R.id.tv_time, and the resource name ending in
    // id/tv_time is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
