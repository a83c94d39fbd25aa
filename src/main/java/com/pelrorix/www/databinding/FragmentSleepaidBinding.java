/*
 * Wraps the fragment_sleepaid layout and exposes only its RelativeLayout root. Because bind looks
 * up no children, it can fail only on a null or wrongly typed root, never on a missing id.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentSleepaidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentSleepaidBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; when requested, it
    // is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_sleepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepaidBinding bind(@NonNull View rootView) {
    // A null root fails here, with the parameter name as the message, before the cast is reached.
    // A root that is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSleepaidBinding((RelativeLayout) rootView);
  }
}
