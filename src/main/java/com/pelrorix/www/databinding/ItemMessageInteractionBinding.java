/*
 * Collects the views of the item_message_interaction layout: four text views and two plain View
 * children under a LinearLayout root. bind finds tv_approve_result, tv_more, tv_time, tv_title,
 * view_left and view_message in that order. It stops and throws at the first one missing, and
 * otherwise passes them all to the private constructor. Both inflate overloads end in that bind
 * call.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemMessageInteractionBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView tvApproveResult;

  @NotNull
  public final TextView tvMore;

  @NotNull
  public final TextView tvTime;

  @NotNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with the id view_left satisfies the lookup.
   */
  @NotNull
  public final View viewLeft;

  @NotNull
  public final View viewMessage;

  private ItemMessageInteractionBinding(@NotNull LinearLayout rootView,
      @NotNull TextView tvApproveResult, @NotNull TextView tvMore, @NotNull TextView tvTime,
      @NotNull TextView tvTitle, @NotNull View viewLeft, @NotNull View viewMessage) {
    this.rootView = rootView;
    this.tvApproveResult = tvApproveResult;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLeft = viewLeft;
    this.viewMessage = viewMessage;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMessageInteractionBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMessageInteractionBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so bind always sees the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_message_interaction, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMessageInteractionBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_approve_result;
      TextView tvApproveResult = rootView.findViewById(id);
      if (tvApproveResult == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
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

      id = R.id.view_left;
      // Because the target type is View, this lookup cannot fail with a class mismatch, only with
      // a missing id.
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_message;
      View viewMessage = rootView.findViewById(id);
      if (viewMessage == null) {
        break missingId;
      }

      return new ItemMessageInteractionBinding((LinearLayout) rootView, tvApproveResult, tvMore,
          tvTime, tvTitle, viewLeft, viewMessage);
    }
    // The message is built from the resource name, for example ending in id/view_left when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
