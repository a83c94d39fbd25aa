/*
 * Exposes four TextViews from the item_ordernotion_evaluate layout alongside its root
 * LinearLayout. inflate produces the root and calls bind. bind looks up tv_approve_result,
 * tv_evaluate, tv_time and tv_title in that order and builds the binding only when all four exist.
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

public final class ItemOrdernotionEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApproveResult;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemOrdernotionEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApproveResult, @NonNull TextView tvEvaluate, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvApproveResult = tvApproveResult;
    this.tvEvaluate = tvEvaluate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdernotionEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdernotionEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ordernotion_evaluate, parent, false);
    // The root is added here, after inflating with attach false and before bind. Passing true with
    // a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdernotionEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If tv_approve_result, tv_evaluate and tv_time are found but tv_title is not, the break
      // leaves id equal to the tv_title id, so the exception message names tv_title.
      id = R.id.tv_approve_result;
      TextView tvApproveResult = rootView.findViewById(id);
      if (tvApproveResult == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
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

      // The root's type is checked only here; a root of another type passes every lookup and then
      // throws ClassCastException at this cast.
      return new ItemOrdernotionEvaluateBinding((LinearLayout) rootView, tvApproveResult,
          tvEvaluate, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
