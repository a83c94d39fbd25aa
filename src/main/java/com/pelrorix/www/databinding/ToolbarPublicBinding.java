/*
 * Binds the toolbar_public layout, whose root is an AppBarLayout holding a CustomToolBar found by
 * id. inflate builds the tree and optionally adds it to a parent, then bind casts the root and
 * looks up the toolbar, so appbar and rootView end up as the same object.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrorix.www.R;
import com.pelrorix.www.widget.CustomToolBar;

public final class ToolbarPublicBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomToolBar toolbar;

  private ToolbarPublicBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPublicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not an AppBarLayout throws
      // ClassCastException, not the missing-view error.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      // findViewById also checks the root itself; whichever view carries this id must be a
      // CustomToolBar, or the generic result fails with ClassCastException at this assignment.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarPublicBinding((AppBarLayout) rootView, appbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
