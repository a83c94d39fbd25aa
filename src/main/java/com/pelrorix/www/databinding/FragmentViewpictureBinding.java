/*
 * Gives typed access to the views of the fragment_viewpicture layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child, stops at the first one that is absent, and only when
 * all are found does it call the private constructor, so every field is non-null and fixed from
 * then on.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.viewpicture.PhotoViewPager;

public final class FragmentViewpictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final PhotoViewPager viewpictureContainer;

  /**
   * Private, so bind is the only route to an instance, and it calls this only after every
   * reference has been checked as non-null.
   */
  private FragmentViewpictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull ImageView tvCancel, @NonNull TextView tvNumber,
      @NonNull TextView tvSave, @NonNull PhotoViewPager viewpictureContainer) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvNumber = tvNumber;
    this.tvSave = tvSave;
    this.viewpictureContainer = viewpictureContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params, and
    // attaching is left to addView. Either way the returned binding wraps the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_viewpicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewpicture_container;
      PhotoViewPager viewpictureContainer = rootView.findViewById(id);
      if (viewpictureContainer == null) {
        break missingId;
      }

      // The layout root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentViewpictureBinding((RelativeLayout) rootView, rlTop, tvCancel, tvNumber,
          tvSave, viewpictureContainer);
    }
    // id still holds the failed lookup's value. For example, if tv_save is absent but the earlier
    // views exist, the message ends with the tv_save resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
