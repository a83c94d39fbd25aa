/*
 * Binds the item_professionalskills layout. Its root FrameLayout doubles as the
 * flRecyclerItemCaseFilterLabelItem field, and the layout must hold an ImageView with id fl_del
 * and a TextView with id tvRecyclerItemCaseFilterLabelContent. inflate builds the tree and calls
 * bind, which checks those two ids and throws NullPointerException naming the first missing one.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ItemProfessionalskillsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flDel;

  /**
   * Same object as rootView. It is taken from the root rather than found by a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final FrameLayout flRecyclerItemCaseFilterLabelItem;

  @NonNull
  public final TextView tvRecyclerItemCaseFilterLabelContent;

  private ItemProfessionalskillsBinding(@NonNull FrameLayout rootView, @NonNull ImageView flDel,
      @NonNull FrameLayout flRecyclerItemCaseFilterLabelItem,
      @NonNull TextView tvRecyclerItemCaseFilterLabelContent) {
    this.rootView = rootView;
    this.flDel = flDel;
    this.flRecyclerItemCaseFilterLabelItem = flRecyclerItemCaseFilterLabelItem;
    this.tvRecyclerItemCaseFilterLabelContent = tvRecyclerItemCaseFilterLabelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionalskillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionalskillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_professionalskills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionalskillsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_del;
      ImageView flDel = rootView.findViewById(id);
      if (flDel == null) {
        break missingId;
      }

      // The root is cast here, before the second lookup, so a root that is not a FrameLayout
      // throws ClassCastException even when tvRecyclerItemCaseFilterLabelContent is missing. id
      // stays at fl_del, but this step cannot break, so failures name only the two looked-up ids.
      FrameLayout flRecyclerItemCaseFilterLabelItem = (FrameLayout) rootView;

      id = R.id.tvRecyclerItemCaseFilterLabelContent;
      TextView tvRecyclerItemCaseFilterLabelContent = rootView.findViewById(id);
      if (tvRecyclerItemCaseFilterLabelContent == null) {
        break missingId;
      }

      return new ItemProfessionalskillsBinding((FrameLayout) rootView, flDel,
          flRecyclerItemCaseFilterLabelItem, tvRecyclerItemCaseFilterLabelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
