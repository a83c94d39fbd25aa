/*
 * Binds the withdrawalttop layout, whose LinearLayout root is itself exposed as llTotalpriceview,
 * and one TextView child. Because the root doubles as a field, bind looks up only tvTotalprice by
 * id.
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

public final class WithdrawalttopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTotalpriceview;

  @NonNull
  public final TextView tvTotalprice;

  private WithdrawalttopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTotalpriceview, @NonNull TextView tvTotalprice) {
    this.rootView = rootView;
    this.llTotalpriceview = llTotalpriceview;
    this.tvTotalprice = tvTotalprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalttopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalttopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that inflate returns the new root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.withdrawalttop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalttopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup: this field is the root cast to LinearLayout, so it and getRoot return the same
      // object, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout llTotalpriceview = (LinearLayout) rootView;

      // This is the only lookup, so it is the only way to reach the missing-id exception below.
      id = R.id.tv_Totalprice;
      TextView tvTotalprice = rootView.findViewById(id);
      if (tvTotalprice == null) {
        break missingId;
      }

      return new WithdrawalttopBinding((LinearLayout) rootView, llTotalpriceview, tvTotalprice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
