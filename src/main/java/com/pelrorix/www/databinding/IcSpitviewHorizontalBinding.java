/*
 * Wraps the ic_spitview_horizontal layout, where the root view is the only view exposed, both as
 * the root and as the line field. Both inflate methods end in bind, which looks nothing up by ID
 * and so cannot fail because of a missing child.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

import java.util.Objects;

public final class IcSpitviewHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView, since bind assigns the root directly; the layout needs no child with
   * an ID.
   */
  @NonNull
  public final View line;

  private IcSpitviewHorizontalBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSpitviewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcSpitviewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_spitview_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSpitviewHorizontalBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView; any
    // non-null view is accepted, whatever its type.
    Objects.requireNonNull(rootView, "rootView");
    View line = rootView;
    return new IcSpitviewHorizontalBinding(rootView, line);
  }
}
