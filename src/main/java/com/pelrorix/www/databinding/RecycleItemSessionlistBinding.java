/*
 * Inflates recycle_item_sessionlist and binds its FrameLayout root and a single tvText TextView.
 * inflate adds the root to the parent only on request and calls bind. bind throws a
 * NullPointerException naming tv_text when that child is missing.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Layout bindings for layout file: layout/recycle_item_sessionlist.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class RecycleItemSessionlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  private RecycleItemSessionlistBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSessionlistBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSessionlistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. The root is attached below,
    // which requires a non-null parent.
    final View root = inflater.inflate(R.layout.recycle_item_sessionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSessionlistBinding bind(@NonNull final View rootView) {
    int id;
    // With one lookup, the only way out of this block other than the return is a missing tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new RecycleItemSessionlistBinding((FrameLayout) rootView, tvText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
