/*
 * Inflates layout_holder_view and holds typed references to its root LinearLayout and four child
 * views: a retry TextView, an ImageView, a ProgressBar and a tip TextView. Both inflate overloads
 * end in bind. bind finds each child by ID under the root and passes them to the private
 * constructor, so no public field is ever null. bind can also be called on a view inflated
 * elsewhere.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Layout bindings for layout file: layout/layout_holder_view.xml.
 *
 * Use the inflate(...) method to inflate and bind a new instance.
 */
public final class LayoutHolderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnViewHolderRetry;

  @NonNull
  public final ImageView imgViewHolderImage;

  @NonNull
  public final ProgressBar psgViewHolderProgress;

  @NonNull
  public final TextView txtViewHolderTip;

  private LayoutHolderViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView btnViewHolderRetry, @NonNull final ImageView imgViewHolderImage,
      @NonNull final ProgressBar psgViewHolderProgress, @NonNull final TextView txtViewHolderTip) {
    this.rootView = rootView;
    this.btnViewHolderRetry = btnViewHolderRetry;
    this.imgViewHolderImage = imgViewHolderImage;
    this.psgViewHolderProgress = psgViewHolderProgress;
    this.txtViewHolderTip = txtViewHolderTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies LayoutParams.
    // Attaching happens below, and the inflated root is what gets bound either way.
    final View root = inflater.inflate(R.layout.layout_holder_view, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderViewBinding bind(@NonNull final View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the ID of the first missing
    // view.
    int id;
    missingId: {
      id = R.id.btn_viewHolder_retry;
      TextView btnViewHolderRetry = rootView.findViewById(id);
      if (btnViewHolderRetry == null) {
        break missingId;
      }

      id = R.id.img_viewHolder_image;
      ImageView imgViewHolderImage = rootView.findViewById(id);
      if (imgViewHolderImage == null) {
        break missingId;
      }

      id = R.id.psg_viewHolder_progress;
      ProgressBar psgViewHolderProgress = rootView.findViewById(id);
      if (psgViewHolderProgress == null) {
        break missingId;
      }

      id = R.id.txt_viewHolder_tip;
      TextView txtViewHolderTip = rootView.findViewById(id);
      if (txtViewHolderTip == null) {
        break missingId;
      }

      return new LayoutHolderViewBinding((LinearLayout) rootView, btnViewHolderRetry,
          imgViewHolderImage, psgViewHolderProgress, txtViewHolderTip);
    }
    // Example: if img_viewHolder_image is absent, id still holds that ID and the later lookups are
    // skipped. The exception then names that ID's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
