/*
 * Binds the dialog_invite_select_education layout to five TextView fields plus its LinearLayout
 * root. The inflate overloads create the views from that layout and always finish in bind. bind
 * requires every listed ID to be present under the root before building the binding. A layout that
 * drops or renames any of these IDs makes bind throw instead of returning a partial binding.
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

public final class DialogInviteSelectEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvHighschool;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final TextView tvUndergraduate;

  private DialogInviteSelectEducationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDoctor, @NonNull TextView tvHighschool, @NonNull TextView tvMaster,
      @NonNull TextView tvSpecialty, @NonNull TextView tvUndergraduate) {
    this.rootView = rootView;
    this.tvDoctor = tvDoctor;
    this.tvHighschool = tvHighschool;
    this.tvMaster = tvMaster;
    this.tvSpecialty = tvSpecialty;
    this.tvUndergraduate = tvUndergraduate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSelectEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSelectEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater take layout params from the container without
    // adding the view twice. The explicit addView below then attaches it only on request, and it
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_invite_select_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSelectEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the field order doctor, highschool, master, specialty, undergraduate. That
      // order decides which ID the exception names when several are absent: with tv_master and
      // tv_specialty both gone, tv_master is reported.
      id = R.id.tv_doctor;
      TextView tvDoctor = rootView.findViewById(id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_highschool;
      TextView tvHighschool = rootView.findViewById(id);
      if (tvHighschool == null) {
        break missingId;
      }

      id = R.id.tv_master;
      TextView tvMaster = rootView.findViewById(id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = rootView.findViewById(id);
      if (tvSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_undergraduate;
      TextView tvUndergraduate = rootView.findViewById(id);
      if (tvUndergraduate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a non-LinearLayout root
      // surfaces as ClassCastException.
      return new DialogInviteSelectEducationBinding((LinearLayout) rootView, tvDoctor, tvHighschool,
          tvMaster, tvSpecialty, tvUndergraduate);
    }
    // The id variable was last set to the ID that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
