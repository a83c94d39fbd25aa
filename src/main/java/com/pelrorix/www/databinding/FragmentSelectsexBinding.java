/*
 * Binds the sex-selection layout so screen code gets each female and male container, image and
 * text view as a typed field. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds the views by ID in a fixed order, female before male within each kind. It returns a
 * binding only when all are present and otherwise throws naming the first missing view.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * Holds no state beyond the final view references; it does not listen to or change the views it
 * holds.
 */
public final class FragmentSelectsexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFemale;

  @NonNull
  public final FrameLayout flMale;

  @NonNull
  public final ImageView imFemale;

  @NonNull
  public final ImageView imMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * Private, so every instance passes through bind, which proves each reference non-null first.
   */
  private FragmentSelectsexBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFemale,
      @NonNull FrameLayout flMale, @NonNull ImageView imFemale, @NonNull ImageView imMale,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale, @NonNull TextView tvFemale,
      @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.flFemale = flFemale;
    this.flMale = flMale;
    this.imFemale = imFemale;
    this.imMale = imMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectsexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectsexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attachToParent triggers addView below, which
    // throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.fragment_selectsex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectsexBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the error path can report it after a break.
    int id;
    missingId: {
      // The typed assignment casts the found view; a view with this ID but another class throws
      // ClassCastException.
      id = R.id.fl_female;
      FrameLayout flFemale = rootView.findViewById(id);
      if (flFemale == null) {
        break missingId;
      }

      id = R.id.fl_male;
      FrameLayout flMale = rootView.findViewById(id);
      if (flMale == null) {
        break missingId;
      }

      id = R.id.im_female;
      ImageView imFemale = rootView.findViewById(id);
      if (imFemale == null) {
        break missingId;
      }

      id = R.id.im_male;
      ImageView imMale = rootView.findViewById(id);
      if (imMale == null) {
        break missingId;
      }

      // Lookup order is frames, images, linear layouts, then text views, which decides which
      // missing view is reported first.
      id = R.id.ll_female;
      LinearLayout llFemale = rootView.findViewById(id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = rootView.findViewById(id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded; the root must be a LinearLayout or the cast
      // fails.
      return new FragmentSelectsexBinding((LinearLayout) rootView, flFemale, flMale, imFemale,
          imMale, llFemale, llMale, tvFemale, tvMale);
    }
    // Example: if tv_male is the only absent view, every earlier lookup passes, id holds
    // R.id.tv_male, and the message ends with package:id/tv_male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
