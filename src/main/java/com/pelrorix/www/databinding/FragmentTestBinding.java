/*
 * Binds the fragment_test layout, exposing three ImageViews and the toolbar include under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the images in numeric order
 * and then the toolbar, which it wraps as a nested ToolbarPublicBinding, before calling the
 * private constructor. The first absent view ends binding with a NullPointerException naming it.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imIm1;

  @NonNull
  public final ImageView imIm2;

  @NonNull
  public final ImageView imIm3;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imIm1,
      @NonNull ImageView imIm2, @NonNull ImageView imIm3,
      @NonNull ToolbarPublicBinding toolbarPublic) {
    this.rootView = rootView;
    this.imIm1 = imIm1;
    this.imIm2 = imIm2;
    this.imIm3 = imIm3;
    this.toolbarPublic = toolbarPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view detached and without parent layout params; the caller adds the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here, so the returned view is the layout root; the flag
    // below decides whether it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run im_im1, im_im2, im_im3, then toolbarPublic. If im_im2 is absent, the block
    // breaks with id set to im_im2, and neither im_im3 nor the toolbar is searched.
    missingId: {
      id = R.id.im_im1;
      ImageView imIm1 = rootView.findViewById(R.id.im_im1);
      if (imIm1 == null) {
        break missingId;
      }

      id = R.id.im_im2;
      ImageView imIm2 = rootView.findViewById(R.id.im_im2);
      if (imIm2 == null) {
        break missingId;
      }

      id = R.id.im_im3;
      ImageView imIm3 = rootView.findViewById(R.id.im_im3);
      if (imIm3 == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(R.id.toolbarPublic);
      if (toolbarPublic == null) {
        break missingId;
      }
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      // The cast requires a LinearLayout as the layout root; any other root type throws
      // ClassCastException.
      return new FragmentTestBinding((LinearLayout) rootView, imIm1, imIm2, imIm3,
          binding_toolbarPublic);
    }
    // The numeric id is converted into a resource name, such as package:id/im_im3, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
