/*
 * Gives typed access to the five child views of the item_income layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up rl_top,
 * tv_number, tv_price, tv_time and tv_title in that order, and either builds the holder or throws
 * for the first id it cannot find.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemIncomeBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final RelativeLayout rlTop;

  @NotNull
  public final TextView tvNumber;

  @NotNull
  public final TextView tvPrice;

  @NotNull
  public final TextView tvTime;

  @NotNull
  public final TextView tvTitle;

  private ItemIncomeBinding(@NotNull LinearLayout rootView, @NotNull RelativeLayout rlTop,
      @NotNull TextView tvNumber, @NotNull TextView tvPrice, @NotNull TextView tvTime,
      @NotNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemIncomeBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemIncomeBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept off in the inflater call so bind always receives the layout root
    // itself, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemIncomeBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break happens id still names the view that
    // failed, and the checks after it are skipped.
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      return new ItemIncomeBinding((LinearLayout) rootView, rlTop, tvNumber, tvPrice, tvTime,
          tvTitle);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.pelrorix.www:id/tv_price for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
