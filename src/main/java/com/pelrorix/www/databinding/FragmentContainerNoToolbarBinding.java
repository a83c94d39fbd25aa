/*
 * Binds the fragment_container_no_toolbar layout, whose root FrameLayout is also its one bound
 * view, so bind does no lookups and only checks and casts the root.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentContainerNoToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentContainerNoToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    // rootView and flContainer always hold the same FrameLayout, since bind passes the root for
    // both.
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container_no_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerNoToolbarBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-id path, so null is the only failure checked; a root
    // that is not a FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainer = (FrameLayout) rootView;

    return new FragmentContainerNoToolbarBinding((FrameLayout) rootView, flContainer);
  }
}
