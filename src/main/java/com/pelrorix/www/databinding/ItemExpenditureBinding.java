/*
 * Creates a typed holder for the item_expenditure layout. Its LinearLayout root holds a
 * roundcornerimageview, a nested LinearLayout and five TextViews. Both inflate overloads end in
 * bind, which finds the seven children by id and throws on the first one not found. No partly
 * filled binding is ever returned.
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

public final class ItemExpenditureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemExpenditureBinding(@NonNull LinearLayout rootView,
      @NonNull roundcornerimageview imUserIcon, @NonNull LinearLayout llCenter,
      @NonNull TextView tvContont, @NonNull TextView tvPrice, @NonNull TextView tvRechargebalance,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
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
    // Returns the root given to the constructor, the top of the tree that every field belongs to.
    return rootView;
  }

  @NonNull
  public static ItemExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a caller that attaches the view itself: no parent is consulted and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater always gets false, and attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.item_expenditure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenditureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_userIcon;
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The id constant is tv_Rechargebalance with a capital R, while the field name drops the
      // underscore. The layout must use this exact id.
      id = R.id.tv_Rechargebalance;
      TextView tvRechargebalance = rootView.findViewById(id);
      if (tvRechargebalance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemExpenditureBinding((LinearLayout) rootView, imUserIcon, llCenter, tvContont,
          tvPrice, tvRechargebalance, tvTime, tvUserName);
    }
    // Example: if only tv_time is absent, the first five lookups succeed and id ends as the
    // tv_time id, so the message names it. tv_user_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
