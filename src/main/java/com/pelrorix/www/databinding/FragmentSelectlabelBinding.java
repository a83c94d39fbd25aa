/*
 * Binds the label-selection layout, a LinearLayout root with a list and two text views, into one
 * object. The inflate overloads inflate the layout and pass its root to bind. bind checks the
 * three IDs in order and builds the instance only when all three are found. Otherwise it throws
 * naming the first missing one.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Immutable holder: all references are final and set once by the private constructor from bind.
 */
public final class FragmentSelectlabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private FragmentSelectlabelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContont, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvContont = rvContont;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectlabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's layout_ attributes are not applied in this
    // case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching is done separately below, and
    // requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_selectlabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectlabelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; the return runs only after all three views were
    // found.
    missingId: {
      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      // Checked after rv_contont, so if both are missing only rv_contont is reported.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentSelectlabelBinding((LinearLayout) rootView, rvContont, tvCancel, tvSure);
    }
    // Example: if only tv_sure is missing, id holds R.id.tv_sure and the message ends with
    // package:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
