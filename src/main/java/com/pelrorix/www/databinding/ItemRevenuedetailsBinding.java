/*
 * Binds a LinearLayout-rooted revenue-detail item and exposes seven children as final fields: a
 * roundcornerimageview, an inner LinearLayout and five text views. The inflate overloads create
 * the tree and delegate to bind. bind finds each child by ID in a fixed order and stops at the
 * first one missing. It then throws with that ID's resource name, so a returned holder always has
 * every field set.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * A view binding class for the layout file item_revenuedetails.xml.
 */
public final class ItemRevenuedetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as roundcornerimageview, so the cast in bind needs the layout to declare that exact view
   * class or a subclass under this ID.
   */
  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRechargebalance;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so holders exist only after bind has found all seven children.
   */
  private ItemRevenuedetailsBinding(@NonNull LinearLayout rootView,
      @NonNull roundcornerimageview imUserIcon, @NonNull LinearLayout llCenter,
      @NonNull TextView tvContont, @NonNull TextView tvPrice,
      @NonNull TextView tvRechargebalance, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imUserIcon = imUserIcon;
    this.llCenter = llCenter;
    this.tvContont = tvContont;
    this.tvPrice = tvPrice;
    this.tvRechargebalance = tvRechargebalance;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenuedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither given container
    // LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenuedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce LayoutParams for the root. Attaching happens separately
    // below, so the returned view is always the item.
    View root = inflater.inflate(R.layout.item_revenuedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevenuedetailsBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so that, after an early break, the exception can name the view
    // that was absent.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The first child not found ends the
      // search, and the remaining IDs are never checked.
      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = (roundcornerimageview) rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = (TextView) rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The resource ID is written tv_Rechargebalance with a capital R while the field is
      // tvRechargebalance. The lookup depends on the exact resource name, so renaming the ID in
      // the layout means renaming this reference too.
      id = R.id.tv_Rechargebalance;
      TextView tvRechargebalance = (TextView) rootView.findViewById(id);
      if (tvRechargebalance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRevenuedetailsBinding((LinearLayout) rootView, imUserIcon, llCenter,
          tvContont, tvPrice, tvRechargebalance, tvTime, tvUserName);
    }
    // The numeric ID becomes a package:id/entry name, which is clearer in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
