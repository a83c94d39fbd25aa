/*
 * Inflates recycle_item_simple_text and binds its FrameLayout root and one tvText TextView. Both
 * inflate overloads end in bind, so the child is resolved once per inflation and a returned
 * instance always holds non-null views.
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
 * Layout bindings for layout file: layout/recycle_item_simple_text.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class RecycleItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  private RecycleItemSimpleTextBinding(@NonNull final FrameLayout rootView,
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
  public static RecycleItemSimpleTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSimpleTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so a non-null parent gives the root LayoutParams. When
    // attachToParent is true, parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.recycle_item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSimpleTextBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path below can name the missing view.
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new RecycleItemSimpleTextBinding((FrameLayout) rootView, tvText);
    }
    // Throws NullPointerException with tv_text's full resource name if the child is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
