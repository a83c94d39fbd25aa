package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * A view binding class for the layout file {@code layout/activity_splash.xml}.
 * It contains references to the root View and all Views with an ID.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root and imSplash are the same ImageView. The layout is that single view, so there is no
   * child to look up.
   */
  @NonNull
  private final ImageView rootView;

  /**
   * A reference field for the View with ID {@code im_splash}.
   */
  @NonNull
  public final ImageView imSplash;

  private ActivitySplashBinding(@NonNull ImageView rootView, @NonNull ImageView imSplash) {
    this.rootView = rootView;
    this.imSplash = imSplash;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here under its parameter
    // name instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView imSplash = (ImageView) rootView;

    return new ActivitySplashBinding((ImageView) rootView, imSplash);
  }
}
