/*
 * Binds a RelativeLayout-rooted rest-time item, keeping an image view and a time text view as
 * final fields. Either inflate overload inflates the layout and hands it to bind. bind returns a
 * holder only when both children are found. Otherwise it throws with the first absent view's
 * resource name.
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

/**
 * A view binding class for the layout file item_resttime.xml.
 */
public final class ItemResttimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imDel;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private ItemResttimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imDel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imDel = imDel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResttimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResttimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for LayoutParams but without attaching, so the returned root is the
    // item view. Attaching is then done explicitly when requested.
    View root = inflater.inflate(R.layout.item_resttime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResttimeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the failing ID.
    int id;
    missingId: {
      // im_del is checked before tv_time, which decides which ID is reported when both are
      // missing.
      id = R.id.im_del;
      ImageView imDel = (ImageView) rootView.findViewById(id);
      if (imDel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemResttimeBinding((RelativeLayout) rootView, imDel, tvTime);
    }
    // Turns the failing ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
