/*
 * Binds the address-selection layout, a LinearLayout root holding a list and an included toolbar.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up the list, then
 * the toolbar, which it wraps in its own binding. A missing view raises an exception naming its
 * ID.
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

public final class FragmentSelectaddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  private FragmentSelectaddrBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContont, @NonNull ToolbarPublicBinding toolbarPublic) {
    this.rootView = rootView;
    this.rvContont = rvContont;
    this.toolbarPublic = toolbarPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectaddrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not applied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectaddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent shape LayoutParams while the actual attaching is done by
    // addView below, only when requested.
    View root = inflater.inflate(R.layout.fragment_selectaddr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectaddrBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the error path with id set to
    // the failed lookup.
    missingId: {
      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The outer binding keeps the toolbar's own binding, so toolbar children are reached through
      // toolbarPublic.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new FragmentSelectaddrBinding((LinearLayout) rootView, rvContont, binding_toolbarPublic
          );
    }
    // Example: if rv_contont is missing, the toolbar is never looked up and the message ends with
    // package:id/rv_contont.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
