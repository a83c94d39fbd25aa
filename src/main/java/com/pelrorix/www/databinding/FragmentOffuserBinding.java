/*
 * Inflates or binds the fragment_offuser layout, whose only bound child is the included toolbar,
 * with a LinearLayout as the root. bind finds the toolbar's root view by ID and wraps it in a
 * ToolbarPublicBinding. If that ID is absent it throws an exception naming it.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentOffuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  private FragmentOffuserBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarPublicBinding toolbarPublic) {
    this.rootView = rootView;
    this.toolbarPublic = toolbarPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, and only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffuserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbarPublic;
      // findViewById also matches the root itself, so an include whose root carries this ID is
      // found either way.
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentOffuserBinding((LinearLayout) rootView, binding_toolbarPublic);
    }
    // Reached only through the break above, so id is always R.id.toolbarPublic here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
