/*
 * Binds a LinearLayout-rooted purchase-notice item by finding its five text views once and keeping
 * them as final fields. Callers either inflate through one of the two inflate methods or pass an
 * existing view to bind. bind checks the children one by one and constructs the holder only when
 * all are present. Otherwise it throws with the resource name of the first missing ID.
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

/**
 * A view binding class for the layout file item_purchasenotice.xml.
 */
public final class ItemPurchasenoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReportObject;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after each text view has been found, so none of the stored references
   * is null.
   */
  private ItemPurchasenoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvReportObject, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvReportObject = tvReportObject;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasenoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasenoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes produce
    // proper LayoutParams. The item view is still returned instead of the parent, and it is added
    // by hand just below.
    View root = inflater.inflate(R.layout.item_purchasenotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasenoticeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path below can name it.
    int id;
    missingId: {
      // Any null lookup breaks out of the labelled block and skips the constructor.
      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_report_object;
      TextView tvReportObject = (TextView) rootView.findViewById(id);
      if (tvReportObject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPurchasenoticeBinding((LinearLayout) rootView, tvNumber, tvPrice,
          tvReportObject, tvTime, tvTitle);
    }
    // Turns the ID into its package:id/entry name so the message identifies the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
