/*
 * Gives typed access to the item_add_label layout, which has a FrameLayout root and one TextView
 * inside it. Both inflate methods hand the inflated root to bind. bind casts the root, looks up
 * the text view, and throws an exception naming its ID if the view is absent.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ItemAddLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout flRecyclerItemCaseFilterLabelItem;

  @NonNull
  public final TextView tvRecyclerItemCaseFilterLabelContent;

  private ItemAddLabelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecyclerItemCaseFilterLabelItem,
      @NonNull TextView tvRecyclerItemCaseFilterLabelContent) {
    this.rootView = rootView;
    this.flRecyclerItemCaseFilterLabelItem = flRecyclerItemCaseFilterLabelItem;
    this.tvRecyclerItemCaseFilterLabelContent = tvRecyclerItemCaseFilterLabelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below so that
    // bind receives the item root, and a true attachToParent with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException when the root is not a FrameLayout, before the text
      // view is looked up.
      FrameLayout flRecyclerItemCaseFilterLabelItem = (FrameLayout) rootView;

      id = R.id.tvRecyclerItemCaseFilterLabelContent;
      TextView tvRecyclerItemCaseFilterLabelContent = rootView.findViewById(id);
      if (tvRecyclerItemCaseFilterLabelContent == null) {
        break missingId;
      }

      return new ItemAddLabelBinding((FrameLayout) rootView, flRecyclerItemCaseFilterLabelItem,
          tvRecyclerItemCaseFilterLabelContent);
    }
    // Only one lookup can break out of the block, so id here is always
    // R.id.tvRecyclerItemCaseFilterLabelContent, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
