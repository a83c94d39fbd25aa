/*
 * Binds a LinearLayout-rooted address-selection item and keeps its three text views as final
 * fields. Either inflate overload leads into bind, which can also wrap an already inflated view.
 * bind returns the holder only when all three lookups succeed. Otherwise it throws with the first
 * missing ID's resource name.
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
 * A view binding class for the layout file item_selectaddr.xml.
 */
public final class ItemSelectaddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ItemSelectaddrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvFirstLetter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvFirstLetter = tvFirstLetter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectaddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item, leaving the parent-less defaults for its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectaddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but no attaching, the inflater applies the root's layout attributes and
    // returns the item view. Adding it to the parent is done next, only when requested.
    View root = inflater.inflate(R.layout.item_selectaddr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectaddrBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the child that was not found.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so the later IDs are not checked in that case.
      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_first_letter;
      TextView tvFirstLetter = (TextView) rootView.findViewById(id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new ItemSelectaddrBinding((LinearLayout) rootView, tvCode, tvFirstLetter, tvName);
    }
    // Converts the ID to its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
