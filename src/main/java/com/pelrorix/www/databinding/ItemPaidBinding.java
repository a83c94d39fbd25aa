/*
 * Gives typed access to thirteen views of the item_paid layout: a ShapeableImageView, a
 * RelativeLayout and eleven TextViews, plus the root LinearLayout returned by getRoot. inflate
 * creates the root, optionally adds it to the parent, then calls bind. bind performs the thirteen
 * lookups in field order and stops at the first null, so a layout missing several views reports
 * only the earliest of them. The constructor runs only when every lookup succeeded.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

public final class ItemPaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imUserIcon;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPaidchat;

  @NonNull
  public final TextView tvPaidpay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Stores the thirteen checked views and the root. The argument order must match the call at the
   * end of bind, because eleven parameters share the TextView type and a swapped pair would still
   * compile.
   */
  private ItemPaidBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imUserIcon, @NonNull RelativeLayout rlButtom,
      @NonNull TextView tvCancel, @NonNull TextView tvFinishTime, @NonNull TextView tvLeft,
      @NonNull TextView tvPaidchat, @NonNull TextView tvPaidpay, @NonNull TextView tvPrice,
      @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.rlButtom = rlButtom;
    this.tvCancel = tvCancel;
    this.tvFinishTime = tvFinishTime;
    this.tvLeft = tvLeft;
    this.tvPaidchat = tvPaidchat;
    this.tvPaidpay = tvPaidpay;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaidBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // For example, if tv_cancel through tv_right exist but tv_time and tv_user_type do not, the
      // block is left at tv_time with id holding that id, and tv_user_type is never looked up.
      id = R.id.im_userIcon;
      // The generic findViewById casts on assignment, so a view with this id that is not a
      // ShapeableImageView throws ClassCastException here.
      ShapeableImageView imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      RelativeLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_paidchat;
      TextView tvPaidchat = rootView.findViewById(id);
      if (tvPaidchat == null) {
        break missingId;
      }

      id = R.id.tv_paidpay;
      TextView tvPaidpay = rootView.findViewById(id);
      if (tvPaidpay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // The root is cast only now; a root that is not a LinearLayout passes all lookups and then
      // throws ClassCastException.
      return new ItemPaidBinding((LinearLayout) rootView, imUserIcon, rlButtom, tvCancel,
          tvFinishTime, tvLeft, tvPaidchat, tvPaidpay, tvPrice, tvRight, tvTime, tvTitle,
          tvUserName, tvUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
