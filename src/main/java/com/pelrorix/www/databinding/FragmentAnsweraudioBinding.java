/*
 * Binds the root RelativeLayout of R.layout.fragment_answeraudio to twenty-five required child
 * views held in public final fields. inflate builds the tree and calls bind. bind resolves each id
 * in a fixed order, then either hands every view to the private constructor or throws naming the
 * first id it could not find. No field of a returned binding can therefore be null, and callers
 * reach the views only through these fields and getRoot.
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
import com.pelrorix.www.widget.roundcornerimageview;

public final class FragmentAnsweraudioBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Hangup;

  @NonNull
  public final TextView Microphone;

  /**
   * Because the field is typed roundcornerimageview, the view with id im_fqf must be of that
   * class. bind assigns the generic findViewById result to this type, and any other class throws
   * ClassCastException.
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

  @NonNull
  public final RelativeLayout rlBottomBd;

  @NonNull
  public final RelativeLayout rlBottomJt;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final RelativeLayout rlTs;

  @NonNull
  public final TextView speaker;

  /**
   * Despite the tv prefix this field is a RelativeLayout, so only ViewGroup and RelativeLayout
   * methods are available on it.
   */
  @NonNull
  public final RelativeLayout tvBuy;

  @NonNull
  public final TextView tvDdjt;

  @NonNull
  public final TextView tvFqf;

  @NonNull
  public final TextView tvJtf;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each argument is
   * non-null. Many parameters share a type: seven LinearLayouts, seven TextViews, four ImageViews
   * and five RelativeLayouts besides the root. Swapping two same-typed arguments in bind would
   * still compile and would silently store the wrong views.
   */
  private FragmentAnsweraudioBinding(@NonNull RelativeLayout rootView, @NonNull TextView Hangup,
      @NonNull TextView Microphone, @NonNull roundcornerimageview imFqf,
      @NonNull ImageView imHangup, @NonNull roundcornerimageview imJtf,
      @NonNull ImageView imMicrophone, @NonNull ImageView imSpeaker, @NonNull ImageView imThz,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llHangupJt, @NonNull LinearLayout llJt,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llMicrophone,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llSpeaker,
      @NonNull RelativeLayout rlBottomBd, @NonNull RelativeLayout rlBottomJt,
      @NonNull RelativeLayout rlButtom, @NonNull RelativeLayout rlTs, @NonNull TextView speaker,
      @NonNull RelativeLayout tvBuy, @NonNull TextView tvDdjt, @NonNull TextView tvFqf,
      @NonNull TextView tvJtf, @NonNull TextView tvTime) {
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
    this.rlBottomBd = rlBottomBd;
    this.rlBottomJt = rlBottomJt;
    this.rlButtom = rlButtom;
    this.rlTs = rlTs;
    this.speaker = speaker;
    this.tvBuy = tvBuy;
    this.tvDdjt = tvDdjt;
    this.tvFqf = tvFqf;
    this.tvJtf = tvJtf;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnsweraudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnsweraudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that
    // container, and attaching stays under this method's control. attachToParent set to true
    // requires a non-null parent, otherwise parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_answeraudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, which callers can also use on a tree they inflated
    // themselves. The lookups and the missing-view check therefore live in one place.
    return bind(root);
  }

  @NonNull
  public static FragmentAnsweraudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the same order the fields are declared. When several views are absent, only
      // the first in this order is reported; for example, if both im_thz and tv_time are missing,
      // the message names im_thz.
      id = R.id.Hangup;
      // findViewById checks rootView itself and all its descendants, so a view nested at any depth
      // under the root is found.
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
      // If the view with id im_fqf exists but is another class, this assignment throws
      // ClassCastException instead of breaking out to the missing-id message.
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
      // Same type rule as im_fqf: the view with id im_jtf must be a roundcornerimageview.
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

      id = R.id.rl_ts;
      RelativeLayout rlTs = rootView.findViewById(id);
      if (rlTs == null) {
        break missingId;
      }

      // speaker, Hangup and Microphone are separate ids from the im_ and ll_ ids with similar
      // names, and each must resolve to a TextView.
      id = R.id.speaker;
      TextView speaker = rootView.findViewById(id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      // tv_buy is looked up as a RelativeLayout, so a TextView with that id would throw
      // ClassCastException here.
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

      // Reached only when all twenty-five lookups succeeded. The cast also requires the root to be
      // a RelativeLayout, and a mismatch fails with ClassCastException, not with the missing-view
      // exception.
      return new FragmentAnsweraudioBinding((RelativeLayout) rootView, Hangup, Microphone, imFqf,
          imHangup, imJtf, imMicrophone, imSpeaker, imThz, llHangup, llHangupJt, llJt, llLeft,
          llMicrophone, llRight, llSpeaker, rlBottomBd, rlBottomJt, rlButtom, rlTs, speaker, tvBuy,
          tvDdjt, tvFqf, tvJtf, tvTime);
    }
    // The message carries the full resource name, for example "com.pelrorix.www:id/tv_time"
    // when tv_time is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown whichever view is missing, so only the message
    // tells callers which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
