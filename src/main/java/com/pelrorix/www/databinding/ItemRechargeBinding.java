/*
 * Binds a FrameLayout-rooted recharge item, exposing an inner LinearLayout and a price text view
 * as final fields. Inflation through either overload goes through bind, which looks up both
 * children. bind constructs the holder only when both are found. Otherwise it throws, reporting
 * the first missing ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout file item_recharge.xml.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private constructor. bind guarantees both child references are non-null before calling it.
   */
  private ItemRechargeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llButtom,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llButtom = llButtom;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root LayoutParams from its XML attributes.
    // The inflated view, not the parent, is returned.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the exception after the block can report it.
    int id;
    missingId: {
      // When ll_buttom is missing, the later tv_price lookup is never attempted.
      id = R.id.ll_buttom;
      LinearLayout llButtom = (LinearLayout) rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout makes this cast throw ClassCastException.
      return new ItemRechargeBinding((FrameLayout) rootView, llButtom, tvPrice);
    }
    // Converts the ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
