/*
 * Wraps the item_message_interaction_line layout, whose LinearLayout root has no child views
 * bound, so the holder carries only that root. inflate creates the layout, and bind checks the
 * root for null and casts it. getRoot returns the same root.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemMessageInteractionLineBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  private ItemMessageInteractionLineBinding(@NotNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMessageInteractionLineBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMessageInteractionLineBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_interaction_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMessageInteractionLineBinding bind(@NotNull View rootView) {
    // With no ids to look up, the null check on rootView is the only validation; it throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemMessageInteractionLineBinding((LinearLayout) rootView);
  }
}
