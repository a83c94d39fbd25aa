/*
 * Inflates or binds the activity_logincode layout, whose root is a RelativeLayout, and keeps
 * nineteen required child views in final fields. These are an AppCompatButton, two edit texts,
 * three frame layouts, four image views, two linear layouts, a nested relative layout and six text
 * views. Both inflate overloads end in bind, which looks each child up by id in declaration order
 * and constructs the binding only when all nineteen are found. The first missing id stops the
 * lookups and is reported by its resource name in a NullPointerException.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ActivityLogincodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btLoginreg;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final FrameLayout flPhoneDel;

  @NonNull
  public final FrameLayout flTourist;

  @NonNull
  public final FrameLayout flYx;

  @NonNull
  public final ImageView imAgree;

  @NonNull
  public final ImageView imDefault;

  @NonNull
  public final ImageView imQq;

  @NonNull
  public final ImageView imWechat;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLeftPhone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSelectaddr;

  @NonNull
  public final TextView tvSendYzm;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvXy;

  /**
   * Private, so an instance can be obtained only through bind, after every argument has passed its
   * null check; the final fields keep these references for the binding's lifetime.
   */
  private ActivityLogincodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btLoginreg, @NonNull EditText edPhone, @NonNull EditText edYzm,
      @NonNull FrameLayout flPhoneDel, @NonNull FrameLayout flTourist, @NonNull FrameLayout flYx,
      @NonNull ImageView imAgree, @NonNull ImageView imDefault, @NonNull ImageView imQq,
      @NonNull ImageView imWechat, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llLeftPhone, @NonNull RelativeLayout rlTop, @NonNull TextView tv1,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSelectaddr,
      @NonNull TextView tvSendYzm, @NonNull TextView tvUserAgreement, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btLoginreg = btLoginreg;
    this.edPhone = edPhone;
    this.edYzm = edYzm;
    this.flPhoneDel = flPhoneDel;
    this.flTourist = flTourist;
    this.flYx = flYx;
    this.imAgree = imAgree;
    this.imDefault = imDefault;
    this.imQq = imQq;
    this.imWechat = imWechat;
    this.llLeft = llLeft;
    this.llLeftPhone = llLeftPhone;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSelectaddr = tvSelectaddr;
    this.tvSendYzm = tvSendYzm;
    this.tvUserAgreement = tvUserAgreement;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogincodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the view detached with no layout
    // params supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the view is added below,
    // so bind still gets the inflated root; in that case a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_logincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogincodeBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, because
      // only the first null is named.
      id = R.id.bt_loginreg;
      // findViewById is generic, so its result is cast to AppCompatButton on assignment. A view
      // with this id but an unrelated class throws ClassCastException here and never reaches the
      // null check.
      AppCompatButton btLoginreg = rootView.findViewById(id);
      if (btLoginreg == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      EditText edYzm = rootView.findViewById(id);
      if (edYzm == null) {
        break missingId;
      }

      id = R.id.fl_phone_del;
      FrameLayout flPhoneDel = rootView.findViewById(id);
      if (flPhoneDel == null) {
        break missingId;
      }

      id = R.id.fl_tourist;
      FrameLayout flTourist = rootView.findViewById(id);
      if (flTourist == null) {
        break missingId;
      }

      id = R.id.fl_yx;
      FrameLayout flYx = rootView.findViewById(id);
      if (flYx == null) {
        break missingId;
      }

      id = R.id.im_agree;
      ImageView imAgree = rootView.findViewById(id);
      if (imAgree == null) {
        break missingId;
      }

      id = R.id.im_default;
      ImageView imDefault = rootView.findViewById(id);
      if (imDefault == null) {
        break missingId;
      }

      id = R.id.im_qq;
      ImageView imQq = rootView.findViewById(id);
      if (imQq == null) {
        break missingId;
      }

      id = R.id.im_wechat;
      ImageView imWechat = rootView.findViewById(id);
      if (imWechat == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_left_phone;
      LinearLayout llLeftPhone = rootView.findViewById(id);
      if (llLeftPhone == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // If the layout repeats an id, the view bound is whichever match findViewById returns first
      // from the root's subtree.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_selectaddr;
      TextView tvSelectaddr = rootView.findViewById(id);
      if (tvSelectaddr == null) {
        break missingId;
      }

      id = R.id.tv_send_yzm;
      TextView tvSendYzm = rootView.findViewById(id);
      if (tvSendYzm == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nineteen lookups. A root of
      // another class still goes through every lookup before it throws ClassCastException.
      return new ActivityLogincodeBinding((RelativeLayout) rootView, btLoginreg, edPhone, edYzm,
          flPhoneDel, flTourist, flYx, imAgree, imDefault, imQq, imWechat, llLeft, llLeftPhone,
          rlTop, tv1, tvPrivacyPolicy, tvSelectaddr, tvSendYzm, tvUserAgreement, tvXy);
    }
    // Example: if every view up to tv_send_yzm is present but tv_user_agreement is missing, id is
    // R.id.tv_user_agreement and tv_xy is never looked up. The exception then names the resource
    // for tv_user_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
