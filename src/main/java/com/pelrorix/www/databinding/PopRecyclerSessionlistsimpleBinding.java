/*
 * Inflates pop_recycler_sessionlistsimple and binds its LinearLayout root and a RecyclerView
 * child. The ll field is the root itself. inflate adds the root to the parent only on request and
 * delegates to bind, which requires the recyclerView child and throws if it is missing.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Layout bindings for layout file: layout/pop_recycler_sessionlistsimple.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class PopRecyclerSessionlistsimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  private PopRecyclerSessionlistsimpleBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout ll, @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ll = ll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecyclerSessionlistsimpleBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecyclerSessionlistsimpleBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies LayoutParams. Attaching is done by
    // the check below, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.pop_recycler_sessionlistsimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecyclerSessionlistsimpleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // ll is the cast root, not a lookup, so it always equals rootView and has no null check. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout ll = (LinearLayout) rootView;
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopRecyclerSessionlistsimpleBinding((LinearLayout) rootView,
          ll, recyclerView);
    }
    // Reached only when recyclerView is missing, so the message always names that ID.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
