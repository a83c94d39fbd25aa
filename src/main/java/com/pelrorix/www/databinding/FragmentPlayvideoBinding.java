/*
 * Binds the views of the fragment_playvideo layout to final fields, each typed as the class that
 * bind expects under its id. The inflate overloads inflate that layout and send its root to bind.
 * bind looks up each required id in one fixed order inside a labeled block, and any null result
 * jumps to a NullPointerException that names that id. Only when all lookups succeed does bind pass
 * the views, in the same order, to the private constructor. The root must be a RelativeLayout, so
 * every returned binding has a RelativeLayout root and no null fields.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

public final class FragmentPlayvideoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts it to RelativeLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Hangup;

  @NonNull
  public final TextView Microphone;

  /**
   * Declared as the project's roundcornerimageview rather than ImageView, so the view under
   * R.id.im_fqf must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final roundcornerimageview imFqf;

  @NonNull
  public final ImageView imHangup;

  @NonNull
  public final roundcornerimageview imJtf;

  @NonNull
  public final ImageView imMicrophone;

  @NonNull
  public final ImageView imSpeaker;

  @NonNull
  public final ImageView imThz;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llHangupJt;

  @NonNull
  public final LinearLayout llJt;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSpeaker;

  /**
   * This field and remoteVideoViewContainer are typed FrameLayout, so the views under
   * local_video_view_container and remote_video_view_container must be FrameLayouts or subclasses
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final RelativeLayout rlBottomBd;

  @NonNull
  public final RelativeLayout rlBottomJt;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final TextView speaker;

  /**
   * Typed as RelativeLayout despite the tv prefix; because findViewById infers its result type
   * from this declaration, the view under R.id.tv_buy must be a RelativeLayout, and the same holds
   * for tvJb.
   */
  @NonNull
  public final RelativeLayout tvBuy;

  @NonNull
  public final TextView tvDdjt;

  @NonNull
  public final TextView tvFqf;

  @NonNull
  public final RelativeLayout tvJb;

  @NonNull
  public final TextView tvJbs;

  @NonNull
  public final TextView tvJtf;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class under R.id.view is accepted; only its absence makes
   * bind throw.
   */
  @NonNull
  public final View view;

  /**
   * Parameter order must match the argument order in bind's return statement; since many
   * parameters share a type, the compiler would not catch two swapped neighbors such as llLeft and
   * llRight.
   */
  private FragmentPlayvideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView Hangup,
      @NonNull TextView Microphone, @NonNull roundcornerimageview imFqf,
      @NonNull ImageView imHangup, @NonNull roundcornerimageview imJtf,
      @NonNull ImageView imMicrophone, @NonNull ImageView imSpeaker, @NonNull ImageView imThz,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llHangupJt, @NonNull LinearLayout llJt,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llMicrophone,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llSpeaker,
      @NonNull FrameLayout localVideoViewContainer,
      @NonNull FrameLayout remoteVideoViewContainer, @NonNull RelativeLayout rlBottomBd,
      @NonNull RelativeLayout rlBottomJt, @NonNull RelativeLayout rlButtom, @NonNull TextView speaker,
      @NonNull RelativeLayout tvBuy, @NonNull TextView tvDdjt, @NonNull TextView tvFqf,
      @NonNull RelativeLayout tvJb, @NonNull TextView tvJbs, @NonNull TextView tvJtf,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.Hangup = Hangup;
    this.Microphone = Microphone;
    this.imFqf = imFqf;
    this.imHangup = imHangup;
    this.imJtf = imJtf;
    this.imMicrophone = imMicrophone;
    this.imSpeaker = imSpeaker;
    this.imThz = imThz;
    this.llHangup = llHangup;
    this.llHangupJt = llHangupJt;
    this.llJt = llJt;
    this.llLeft = llLeft;
    this.llMicrophone = llMicrophone;
    this.llRight = llRight;
    this.llSpeaker = llSpeaker;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rlBottomBd = rlBottomBd;
    this.rlBottomJt = rlBottomJt;
    this.rlButtom = rlButtom;
    this.speaker = speaker;
    this.tvBuy = tvBuy;
    this.tvDdjt = tvDdjt;
    this.tvFqf = tvFqf;
    this.tvJb = tvJb;
    this.tvJbs = tvJbs;
    this.tvJtf = tvJtf;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root with params taken from
    // parent when parent is given; attaching is done separately with addView, so bind is never
    // handed parent in place of the root.
    View root = inflater.inflate(R.layout.fragment_playvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayvideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Twenty-nine lookups run in the order below, and each sets id before it calls findViewById; a
    // break skips the return and reaches the throw with id naming the first absent view, so if
    // Hangup and Microphone exist but im_fqf does not, the message names im_fqf.
    missingId: {
      id = R.id.Hangup;
      // findViewById is generic, so each result is cast to the declared local type; a view of the
      // wrong class under an id throws ClassCastException here instead of reaching the null check.
      TextView Hangup = rootView.findViewById(id);
      if (Hangup == null) {
        break missingId;
      }

      id = R.id.Microphone;
      TextView Microphone = rootView.findViewById(id);
      if (Microphone == null) {
        break missingId;
      }

      id = R.id.im_fqf;
      // Lookup succeeds only when this id resolves to a roundcornerimageview; the same check
      // applies to im_jtf below.
      roundcornerimageview imFqf = rootView.findViewById(id);
      if (imFqf == null) {
        break missingId;
      }

      id = R.id.im_Hangup;
      ImageView imHangup = rootView.findViewById(id);
      if (imHangup == null) {
        break missingId;
      }

      id = R.id.im_jtf;
      roundcornerimageview imJtf = rootView.findViewById(id);
      if (imJtf == null) {
        break missingId;
      }

      id = R.id.im_Microphone;
      ImageView imMicrophone = rootView.findViewById(id);
      if (imMicrophone == null) {
        break missingId;
      }

      id = R.id.im_speaker;
      ImageView imSpeaker = rootView.findViewById(id);
      if (imSpeaker == null) {
        break missingId;
      }

      id = R.id.im_thz;
      ImageView imThz = rootView.findViewById(id);
      if (imThz == null) {
        break missingId;
      }

      id = R.id.ll_Hangup;
      LinearLayout llHangup = rootView.findViewById(id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_Hangup_jt;
      LinearLayout llHangupJt = rootView.findViewById(id);
      if (llHangupJt == null) {
        break missingId;
      }

      id = R.id.ll_jt;
      LinearLayout llJt = rootView.findViewById(id);
      if (llJt == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_Microphone;
      LinearLayout llMicrophone = rootView.findViewById(id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_speaker;
      LinearLayout llSpeaker = rootView.findViewById(id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = rootView.findViewById(id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = rootView.findViewById(id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bd;
      RelativeLayout rlBottomBd = rootView.findViewById(id);
      if (rlBottomBd == null) {
        break missingId;
      }

      id = R.id.rl_bottom_jt;
      RelativeLayout rlBottomJt = rootView.findViewById(id);
      if (rlBottomJt == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      RelativeLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.speaker;
      TextView speaker = rootView.findViewById(id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      RelativeLayout tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_ddjt;
      TextView tvDdjt = rootView.findViewById(id);
      if (tvDdjt == null) {
        break missingId;
      }

      id = R.id.tv_fqf;
      TextView tvFqf = rootView.findViewById(id);
      if (tvFqf == null) {
        break missingId;
      }

      id = R.id.tv_jb;
      RelativeLayout tvJb = rootView.findViewById(id);
      if (tvJb == null) {
        break missingId;
      }

      id = R.id.tv_jbs;
      TextView tvJbs = rootView.findViewById(id);
      if (tvJbs == null) {
        break missingId;
      }

      id = R.id.tv_jtf;
      TextView tvJtf = rootView.findViewById(id);
      if (tvJtf == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-nine views were found and matched
      // their declared types.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a RelativeLayout,
      // even though all child lookups succeeded.
      return new FragmentPlayvideoBinding((RelativeLayout) rootView, Hangup, Microphone, imFqf,
          imHangup, imJtf, imMicrophone, imSpeaker, imThz, llHangup, llHangupJt, llJt, llLeft,
          llMicrophone, llRight, llSpeaker, localVideoViewContainer, remoteVideoViewContainer,
          rlBottomBd, rlBottomJt, rlButtom, speaker, tvBuy, tvDdjt, tvFqf, tvJb, tvJbs, tvJtf,
          tvTime, view);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // message; the local and the block label can both be named missingId, because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
