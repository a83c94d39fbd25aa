/*
 * Binds the view_empy layout: a LinearLayout root with an image and two text views found by the
 * ids iv_empty, tv_emptyText and tv_Refresh. inflate builds the tree, attaching it to a parent
 * only when attachToParent is true, and bind fills the fields only if all three lookups succeed;
 * otherwise the first missing id is thrown as a NullPointerException naming the resource.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class ViewEmpyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvRefresh;

  private ViewEmpyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmptyText, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmptyText = tvEmptyText;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmpyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmpyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below is the only attach; calling with
    // attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_empy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmpyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // With iv_empty present but tv_emptyText absent, the search breaks here and tv_Refresh is
      // never looked up.
      id = R.id.tv_emptyText;
      TextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_Refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type surfaces only after all three
      // views exist.
      return new ViewEmpyBinding((LinearLayout) rootView, ivEmpty, tvEmptyText, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
