/*
 * Binds the dialog_invite_select_photo layout to two TextView fields, tvFile and tvPicture, plus
 * its LinearLayout root. Both inflate overloads end in bind. bind requires both IDs to be found
 * before constructing the binding.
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

public final class DialogInviteSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvPicture;

  private DialogInviteSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFile,
      @NonNull TextView tvPicture) {
    this.rootView = rootView;
    this.tvFile = tvFile;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call that
    // follows.
    View root = inflater.inflate(R.layout.dialog_invite_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSelectPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // tv_file is checked before tv_picture, so if both are absent the exception names tv_file.
      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new DialogInviteSelectPhotoBinding((LinearLayout) rootView, tvFile, tvPicture);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
