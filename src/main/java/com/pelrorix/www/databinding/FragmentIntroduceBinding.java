/*
 * Gives typed field access to the views of the fragment_introduce layout, rooted at a
 * NestedScrollView. The inflate overloads inflate it and hand the root to bind. Bind finds the
 * RecyclerView and four TextViews by ID and throws a NullPointerException naming the first ID that
 * is not found.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvContont;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvGrjs;

  @NonNull
  public final TextView tvProfessional;

  @NonNull
  public final TextView tvZyzz;

  private FragmentIntroduceBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvContont, @NonNull TextView tvEducation, @NonNull TextView tvGrjs,
      @NonNull TextView tvProfessional, @NonNull TextView tvZyzz) {
    this.rootView = rootView;
    this.rvContont = rvContont;
    this.tvEducation = tvEducation;
    this.tvGrjs = tvGrjs;
    this.tvProfessional = tvProfessional;
    this.tvZyzz = tvZyzz;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back for bind. It is added to the parent
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each findViewById, so after a break it holds the ID of the first view,
    // in this order, that was missing.
    missingId: {
      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_grjs;
      TextView tvGrjs = rootView.findViewById(id);
      if (tvGrjs == null) {
        break missingId;
      }

      id = R.id.tv_Professional;
      TextView tvProfessional = rootView.findViewById(id);
      if (tvProfessional == null) {
        break missingId;
      }

      id = R.id.tv_zyzz;
      TextView tvZyzz = rootView.findViewById(id);
      if (tvZyzz == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, and anything else throws
      // ClassCastException.
      return new FragmentIntroduceBinding((NestedScrollView) rootView, rvContont, tvEducation,
          tvGrjs, tvProfessional, tvZyzz);
    }
    // Resolves the leftover numeric ID to a package:id/entry name, such as
    // com.pelrorix.www:id/tv_zyzz, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
