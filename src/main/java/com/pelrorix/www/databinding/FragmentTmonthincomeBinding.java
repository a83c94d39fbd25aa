/*
 * Binds the fragment_tmonthincome layout, exposing the ll_buttoms LinearLayout and two text views,
 * tv_sr and tv_tv_jdl, under a LinearLayout root. inflate always hands the layout root to bind.
 * bind looks the views up in that order and either builds the immutable binding or throws a
 * NullPointerException naming the first absent view.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentTmonthincomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtoms;

  @NonNull
  public final TextView tvSr;

  @NonNull
  public final TextView tvTvJdl;

  private FragmentTmonthincomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtoms, @NonNull TextView tvSr, @NonNull TextView tvTvJdl) {
    this.rootView = rootView;
    this.llButtoms = llButtoms;
    this.tvSr = tvSr;
    this.tvTvJdl = tvTvJdl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTmonthincomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTmonthincomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params while keeping it as
    // the returned view.
    View root = inflater.inflate(R.layout.fragment_tmonthincome, parent, false);
    // Attachment is manual, and a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTmonthincomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order is ll_buttoms, tv_sr, tv_tv_jdl. For example, with tv_sr absent, id holds tv_sr at
    // the break, and tv_tv_jdl is never searched.
    missingId: {
      id = R.id.ll_buttoms;
      LinearLayout llButtoms = rootView.findViewById(R.id.ll_buttoms);
      if (llButtoms == null) {
        break missingId;
      }

      id = R.id.tv_sr;
      TextView tvSr = rootView.findViewById(R.id.tv_sr);
      if (tvSr == null) {
        break missingId;
      }

      id = R.id.tv_tv_jdl;
      TextView tvTvJdl = rootView.findViewById(R.id.tv_tv_jdl);
      if (tvTvJdl == null) {
        break missingId;
      }

      // This point is reached only when all three lookups succeeded; the cast requires the root to
      // be a LinearLayout.
      return new FragmentTmonthincomeBinding((LinearLayout) rootView, llButtoms, tvSr, tvTvJdl);
    }
    // The message carries the resource name, such as package:id/tv_tv_jdl, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
