/*
 * Binds a FrameLayout-rooted label item whose root is also exposed as a field, alongside one text
 * view found by ID. The inflate overloads produce the tree and delegate to bind. bind needs just
 * one lookup, so the only ID it can report missing is the text view's.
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

/**
 * A view binding class for the layout file item_select_label.xml.
 */
public final class ItemSelectLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as getRoot, so changes made through either reference act on one
   * view.
   */
  @NonNull
  public final FrameLayout flRecyclerItemCaseFilterLabelItem;

  @NonNull
  public final TextView tvRecyclerItemCaseFilterLabelContent;

  /**
   * Reached only from bind. The first two arguments are the same view, cast to FrameLayout in both
   * places.
   */
  private ItemSelectLabelBinding(@NonNull FrameLayout rootView,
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
  public static ItemSelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root LayoutParams from the parent without attaching it, so the label view itself
    // is returned.
    View root = inflater.inflate(R.layout.item_select_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLabelBinding bind(@NonNull View rootView) {
    // Stays unassigned until the text view lookup. The root needs no ID check, so it cannot cause
    // the failure path.
    int id;
    missingId: {
      // The root view itself is the label item container.
      FrameLayout flRecyclerItemCaseFilterLabelItem = (FrameLayout) rootView;

      // The ID is camelCase here, unlike the underscore IDs used by other items, and the lookup
      // must match the layout's name exactly.
      id = R.id.tvRecyclerItemCaseFilterLabelContent;
      TextView tvRecyclerItemCaseFilterLabelContent = (TextView) rootView.findViewById(id);
      if (tvRecyclerItemCaseFilterLabelContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException, here and in the cast for the
      // container field above.
      return new ItemSelectLabelBinding((FrameLayout) rootView, flRecyclerItemCaseFilterLabelItem,
          tvRecyclerItemCaseFilterLabelContent);
    }
    // Names the missing text view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
