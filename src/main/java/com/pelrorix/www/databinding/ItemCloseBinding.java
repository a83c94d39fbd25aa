/*
 * Gives typed access to the eleven required child views of the item_close layout, which has a
 * LinearLayout root: an image, two containers and eight text views. Both inflate overloads inflate
 * the layout and pass the root to bind, which looks up each child in a fixed order and either
 * builds the binding or throws for the first child it cannot find. bind also works on a root that
 * was inflated elsewhere, provided it is a LinearLayout that contains all these IDs. Because the
 * constructor is private and only bind calls it, every public field is non-null once a binding
 * exists.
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

public final class ItemCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imUserIcon;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout rlButtom;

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

  @NonNull
  public final TextView tvYtk;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null here.
   */
  private ItemCloseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imUserIcon, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout rlButtom, @NonNull TextView tvLeft, @NonNull TextView tvPrice,
      @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserType, @NonNull TextView tvYtk) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.llCenter = llCenter;
    this.rlButtom = rlButtom;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.tvYtk = tvYtk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still sizes the root from parent's layout params;
    // the optional addView then attaches it, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block works as an early exit: any failed lookup breaks out to the throw below,
    // and only a full run reaches the return. With tv_price and tv_time both missing, for example,
    // the message names tv_price, because it is looked up first.
    missingId: {
      // The same ID can appear in other layouts; findViewById only searches this root's subtree,
      // so a match elsewhere does not count.
      id = R.id.im_userIcon;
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

      id = R.id.tv_ytk;
      TextView tvYtk = rootView.findViewById(id);
      if (tvYtk == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout. That
      // check comes only after all eleven lookups have passed.
      return new ItemCloseBinding((LinearLayout) rootView, imUserIcon, llCenter, rlButtom, tvLeft,
          tvPrice, tvRight, tvTime, tvTitle, tvUserName, tvUserType, tvYtk);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
