/*
 * Binds the fragment_todayincome layout, exposing the ll_buttoms LinearLayout and the tv_jdl and
 * tv_sr text views under a LinearLayout root. Every inflation path ends in bind. bind finds these
 * views in that order, then passes them to the private constructor or throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentTodayincomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtoms;

  @NonNull
  public final TextView tvJdl;

  @NonNull
  public final TextView tvSr;

  private FragmentTodayincomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtoms, @NonNull TextView tvJdl, @NonNull TextView tvSr) {
    this.rootView = rootView;
    this.llButtoms = llButtoms;
    this.tvJdl = tvJdl;
    this.tvSr = tvSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayincomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayincomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root needed by bind. The parent
    // only lends layout params, and addView runs when the flag is true.
    View root = inflater.inflate(R.layout.fragment_todayincome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayincomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups go ll_buttoms, tv_jdl, tv_sr. Because id is set just before each one, a break leaves
    // it on the first view not found, and later views are skipped.
    missingId: {
      id = R.id.ll_buttoms;
      LinearLayout llButtoms = rootView.findViewById(R.id.ll_buttoms);
      if (llButtoms == null) {
        break missingId;
      }

      id = R.id.tv_jdl;
      TextView tvJdl = rootView.findViewById(R.id.tv_jdl);
      if (tvJdl == null) {
        break missingId;
      }

      id = R.id.tv_sr;
      TextView tvSr = rootView.findViewById(R.id.tv_sr);
      if (tvSr == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new FragmentTodayincomeBinding((LinearLayout) rootView, llButtoms, tvJdl, tvSr);
    }
    // With tv_jdl absent, for example, the message ends with a name of the form package:id/tv_jdl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
