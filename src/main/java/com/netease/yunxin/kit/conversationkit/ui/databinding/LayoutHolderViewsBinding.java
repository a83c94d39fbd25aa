/*
 * Wraps the inflated layout_holder_views layout, giving typed access to its LinearLayout root and
 * four children: a retry TextView, an ImageView, a ProgressBar and a tip TextView. Both inflate
 * overloads inflate the layout and then bind the root view. bind resolves every child by ID in a
 * fixed order and either returns a fully populated binding or throws on the first child it cannot
 * find. No state is shared between instances, since each bind call produces a new object.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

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

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class LayoutHolderViewsBinding implements ViewBinding {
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

  private LayoutHolderViewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnViewHolderRetry, @NonNull ImageView imgViewHolderImage,
      @NonNull ProgressBar psgViewHolderProgress, @NonNull TextView txtViewHolderTip) {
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
  public static LayoutHolderViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the view passed to bind is the layout root and
    // not the parent. Attaching happens afterwards only when requested, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_holder_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderViewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and each failure breaks out of the block with id still set
    // to the failing view. For example, if the progress bar is absent, the retry button and image
    // are found first and the exception then names psg_viewHolder_progress.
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

      // The unchecked cast means bind only works on a view whose root is a LinearLayout; passing a
      // child view or another layout's root fails here.
      return new LayoutHolderViewsBinding((LinearLayout) rootView, btnViewHolderRetry,
          imgViewHolderImage, psgViewHolderProgress, txtViewHolderTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
