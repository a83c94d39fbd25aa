/*
 * Inflates pop_recycler_simple and binds its LinearLayout root, exposed both by getRoot and as ll,
 * plus a RecyclerView child. Both inflate overloads route through bind. bind looks up recyclerView
 * and throws a NullPointerException naming that ID when it is absent.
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
 * Layout bindings for layout file: layout/pop_recycler_simple.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class PopRecyclerSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  private PopRecyclerSimpleBinding(@NonNull final LinearLayout rootView,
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
  public static PopRecyclerSimpleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecyclerSimpleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching lets the root take LayoutParams from a non-null parent. addView
    // below runs only when attachToParent is true, and then that parent must be non-null.
    final View root = inflater.inflate(R.layout.pop_recycler_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecyclerSimpleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Assigned from the root by cast rather than by lookup, so ll and rootView are the same
      // object.
      LinearLayout ll = (LinearLayout) rootView;
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopRecyclerSimpleBinding((LinearLayout) rootView,
          ll, recyclerView);
    }
    // getResourceName expands the numeric ID into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
