/*
 * Binds the item_ordernotion_checkoutsuccess layout, whose root LinearLayout must contain
 * TextViews with the ids tv_approve_result and tv_title. inflate builds the tree and defers to
 * bind, which checks each id in turn and throws NullPointerException naming the first missing one.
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

public final class ItemOrdernotionCheckoutsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApproveResult;

  @NonNull
  public final TextView tvTitle;

  private ItemOrdernotionCheckoutsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApproveResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvApproveResult = tvApproveResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdernotionCheckoutsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdernotionCheckoutsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ordernotion_checkoutsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdernotionCheckoutsuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so a matching id anywhere in the
      // item's tree, including the root itself, satisfies the lookup.
      id = R.id.tv_approve_result;
      TextView tvApproveResult = rootView.findViewById(id);
      if (tvApproveResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOrdernotionCheckoutsuccessBinding((LinearLayout) rootView, tvApproveResult,
          tvTitle);
    }
    // Runs only after a break; getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
