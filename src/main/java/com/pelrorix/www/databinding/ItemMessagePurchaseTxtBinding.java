/*
 * Holds the LinearLayout root of the item_message_purchase_txt layout together with its tv_time
 * text view. Both inflate overloads route through bind. bind resolves tv_time beneath the root and
 * builds the holder, or throws a NullPointerException naming tv_time if it is absent.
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

public final class ItemMessagePurchaseTxtBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final TextView tvTime;

  private ItemMessagePurchaseTxtBinding(@NotNull LinearLayout rootView, @NotNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMessagePurchaseTxtBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the item is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMessagePurchaseTxtBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_purchase_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMessagePurchaseTxtBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The holder is built only after tv_time is found, so the tvTime field is never null.
      return new ItemMessagePurchaseTxtBinding((LinearLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
