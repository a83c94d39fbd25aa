/*
 * Binds the update_apk layout: a RelativeLayout root holding a NumberProgressBar, three
 * AppCompatButtons, a close image and three text views. inflate creates the tree, attaching it to
 * a parent only when asked, and bind resolves the eight ids in a fixed order, building the binding
 * only when all are present. A missing id stops the search and is reported by resource name
 * through a NullPointerException, and the root cast to RelativeLayout happens last.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.aboutus.NumberProgressBar;

public final class UpdateApkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberProgressBar ab;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final AppCompatButton btQzok;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final TextView tvButtom;

  @NonNull
  public final TextView tvContont;

  @NonNull
  public final TextView tvTitle;

  private UpdateApkBinding(@NonNull RelativeLayout rootView, @NonNull NumberProgressBar ab,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btOk,
      @NonNull AppCompatButton btQzok, @NonNull ImageView imClose, @NonNull TextView tvButtom,
      @NonNull TextView tvContont, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ab = ab;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.btQzok = btQzok;
    this.imClose = imClose;
    this.tvButtom = tvButtom;
    this.tvContont = tvContont;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // the explicit addView below.
    View root = inflater.inflate(R.layout.update_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateApkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The check order fixes which id an error names: with both bt_qzok and tv_title absent, the
      // search breaks at bt_qzok, the fourth lookup, and tv_title is never tried.
      id = R.id.ab;
      NumberProgressBar ab = rootView.findViewById(id);
      if (ab == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      // Each lookup is a fresh search from the root, and the generic findViewById casts its
      // result, so a view with this id but another type throws ClassCastException at this
      // assignment.
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.bt_qzok;
      AppCompatButton btQzok = rootView.findViewById(id);
      if (btQzok == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.tv_buttom;
      TextView tvButtom = rootView.findViewById(id);
      if (tvButtom == null) {
        break missingId;
      }

      id = R.id.tv_contont;
      TextView tvContont = rootView.findViewById(id);
      if (tvContont == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting here means a root of another type fails with ClassCastException only after all
      // eight views were found.
      return new UpdateApkBinding((RelativeLayout) rootView, ab, btCancel, btOk, btQzok, imClose,
          tvButtom, tvContont, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
