/*
 * Binds the dialog_invite_select_maritalstatus layout to three TextView fields and its
 * LinearLayout root. inflate creates the views and passes the root to bind. bind finds each
 * required view by ID and builds the binding only when all three exist.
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

public final class DialogInviteSelectMaritalstatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type relies on the cast in bind succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarried;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvUnmarried;

  private DialogInviteSelectMaritalstatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarried, @NonNull TextView tvSingle, @NonNull TextView tvUnmarried) {
    this.rootView = rootView;
    this.tvMarried = tvMarried;
    this.tvSingle = tvSingle;
    this.tvUnmarried = tvUnmarried;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSelectMaritalstatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSelectMaritalstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view is added at most once, by the addView call
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_select_maritalstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSelectMaritalstatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks go married, single, unmarried. If tv_single and tv_unmarried are both missing,
      // only tv_single appears in the exception because the block is left at the first null.
      id = R.id.tv_married;
      TextView tvMarried = rootView.findViewById(id);
      if (tvMarried == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_unmarried;
      TextView tvUnmarried = rootView.findViewById(id);
      if (tvUnmarried == null) {
        break missingId;
      }

      // All three views are known to be non-null at this point, which matches the NonNull
      // annotations on the fields.
      return new DialogInviteSelectMaritalstatusBinding((LinearLayout) rootView, tvMarried,
          tvSingle, tvUnmarried);
    }
    // getResourceName converts the int ID into its resource name, so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
