/*
 * Inflates layout_label and binds its FrameLayout root, a RelativeLayout container, a delete
 * ImageView and a label TextView. The inflate overloads inflate without attaching, add the root to
 * the parent if asked, then call bind. bind resolves the three children in order and throws on the
 * first one missing, so a returned instance always holds non-null views.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Layout bindings for layout file: layout/layout_label.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class LayoutLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout boxLabel;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtLabel;

  private LayoutLabelBinding(@NonNull final FrameLayout rootView,
      @NonNull final RelativeLayout boxLabel, @NonNull final ImageView imgDelete,
      @NonNull final TextView txtLabel) {
    this.rootView = rootView;
    this.boxLabel = boxLabel;
    this.imgDelete = imgDelete;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper LayoutParams without adding it.
    // A true attachToParent with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.layout_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.box_label;
      RelativeLayout boxLabel = rootView.findViewById(id);
      if (boxLabel == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // FrameLayout.
      return new LayoutLabelBinding((FrameLayout) rootView, boxLabel, imgDelete, txtLabel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
