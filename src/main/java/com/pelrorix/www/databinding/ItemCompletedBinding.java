/*
 * Gives typed access to the thirteen required child views of the item_completed layout, whose root
 * is a LinearLayout: an image, two containers and ten text views. Both inflate overloads inflate
 * the layout and pass the root to bind, which resolves each child by ID and either returns a fully
 * filled binding or throws for the first ID it cannot find. bind can also be applied to a root
 * inflated elsewhere, as long as that root is a LinearLayout and contains every ID. The
 * constructor is private and is called only at the end of bind, so each public field is non-null
 * for the life of the binding.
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

public final class ItemCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imUserIcon;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final TextView tvCompletchat;

  @NonNull
  public final TextView tvCompletrefund;

  @NonNull
  public final TextView tvComplettk;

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

  /**
   * Private, and called only once bind has found every view, so callers cannot build a binding
   * with missing views.
   */
  private ItemCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imUserIcon, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout rlButtom, @NonNull TextView tvCompletchat,
      @NonNull TextView tvCompletrefund, @NonNull TextView tvComplettk, @NonNull TextView tvLeft,
      @NonNull TextView tvPrice, @NonNull TextView tvRight, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.llCenter = llCenter;
    this.rlButtom = rlButtom;
    this.tvCompletchat = tvCompletchat;
    this.tvCompletrefund = tvCompletrefund;
    this.tvComplettk = tvComplettk;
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
  public static ItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no container layout params until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params that match
    // parent's type while leaving it detached; attaching is a separate step below, and that step
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup jumps straight past the return to the throw. Since each step sets id first,
    // id then names the view that was missing; with tv_completchat and tv_title both absent, for
    // example, tv_completchat is reported, because it is checked earlier.
    missingId: {
      id = R.id.im_userIcon;
      // findViewById searches the root and every descendant; if two views share an ID, it returns
      // the first one its traversal finds.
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

      id = R.id.tv_completchat;
      TextView tvCompletchat = rootView.findViewById(id);
      if (tvCompletchat == null) {
        break missingId;
      }

      // The three tv_complet… views are looked up like any other child, so a layout that drops any
      // one of them fails to bind as a whole.
      id = R.id.tv_completrefund;
      TextView tvCompletrefund = rootView.findViewById(id);
      if (tvCompletrefund == null) {
        break missingId;
      }

      id = R.id.tv_complettk;
      TextView tvComplettk = rootView.findViewById(id);
      if (tvComplettk == null) {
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

      // The root cast can still throw ClassCastException if the bound view is not a LinearLayout,
      // even after every child lookup has succeeded.
      return new ItemCompletedBinding((LinearLayout) rootView, imUserIcon, llCenter, rlButtom,
          tvCompletchat, tvCompletrefund, tvComplettk, tvLeft, tvPrice, tvRight, tvTime, tvTitle,
          tvUserName, tvUserType);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name, so the
    // exception text shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
