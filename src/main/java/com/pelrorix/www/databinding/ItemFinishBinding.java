/*
 * Binds the item_finish layout into one object. A LinearLayout root holds a ShapeableImageView, a
 * nested LinearLayout, a RelativeLayout and eight TextViews, eleven children in all. inflate makes
 * the tree under an optional parent. bind walks the ids in a fixed order and returns a fully
 * filled binding, or throws a NullPointerException naming the first id it cannot find. Fields are
 * public and final, so callers read views straight off the binding.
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

public final class ItemFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeableImageView is the Material Components image view. The layout's im_userIcon view must
   * be of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imUserIcon;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final TextView tvFinishRight;

  @NonNull
  public final TextView tvLeft;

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

  private ItemFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imUserIcon, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout rlButtom, @NonNull TextView tvFinishRight, @NonNull TextView tvLeft,
      @NonNull TextView tvPrice, @NonNull TextView tvRight, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.llCenter = llCenter;
    this.rlButtom = rlButtom;
    this.tvFinishRight = tvFinishRight;
    this.tvLeft = tvLeft;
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
  public static ItemFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams here. The flag decides about attaching,
    // so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.item_finish, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_userIcon;
      // The lookups run in the order the fields are declared. That order only fixes which id is
      // named when several are absent.
      ShapeableImageView imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      RelativeLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.tv_finish_right;
      TextView tvFinishRight = rootView.findViewById(id);
      if (tvFinishRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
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

      // The root cast happens only after all eleven children are found, so a wrong root type shows
      // up as ClassCastException here.
      return new ItemFinishBinding((LinearLayout) rootView, imUserIcon, llCenter, rlButtom,
          tvFinishRight, tvLeft, tvPrice, tvRight, tvTime, tvTitle, tvUserName, tvUserType);
    }
    // Example: when rl_buttom is absent, im_userIcon and ll_center have already been found. id
    // holds the rl_buttom id, and the eight TextView lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
