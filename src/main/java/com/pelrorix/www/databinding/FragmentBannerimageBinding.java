/*
 * Binds a layout with a FrameLayout root and one RecyclerView so callers get the list view through
 * a field, with bind failing fast if the list is absent.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentBannerimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBannerimage;

  /**
   * Private: only bind creates instances, after confirming rvBannerimage is non-null.
   */
  private FragmentBannerimageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBannerimage) {
    this.rootView = rootView;
    this.rvBannerimage = rvBannerimage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so bind gets the inflated
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bannerimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerimageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_bannerimage;
      // The implied cast means a non-RecyclerView under this id throws ClassCastException rather
      // than the missing-view error.
      RecyclerView rvBannerimage = rootView.findViewById(id);
      if (rvBannerimage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentBannerimageBinding((FrameLayout) rootView, rvBannerimage);
    }
    // If rv_bannerimage is missing, the message ends in "com.pelrorix.www:id/rv_bannerimage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
