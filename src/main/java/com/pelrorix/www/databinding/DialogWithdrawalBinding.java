/*
 * Gives typed, non-null access to the ten child views of the dialog_withdrawal layout, among them
 * the OK button, the fl_yx frame, three images and five TextViews. inflate produces the view
 * hierarchy, and bind resolves every child by id in declaration order. The holder is built only
 * when all ten are found, and getRoot returns the LinearLayout to display.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class DialogWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final FrameLayout flYx;

  @NonNull
  public final ImageView imAgree;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView imDefault;

  @NonNull
  public final TextView tvJshs;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvXy;

  /**
   * Private so the only construction path is bind, which guarantees that no argument is null.
   */
  private DialogWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btOk,
      @NonNull FrameLayout flYx, @NonNull ImageView imAgree, @NonNull ImageView imClose,
      @NonNull ImageView imDefault, @NonNull TextView tvJshs, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvUserAgreement, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.flYx = flYx;
    this.imAgree = imAgree;
    this.imClose = imClose;
    this.imDefault = imDefault;
    this.tvJshs = tvJshs;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is then responsible for placing
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call so that LayoutInflater returns the layout root
    // itself rather than the parent, which bind requires; attaching, if asked for, is done
    // separately.
    View root = inflater.inflate(R.layout.dialog_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // With ten lookups, a layout lacking for example im_default and tv_xy fails at im_default, the
    // fifth check, and the message names only that id.
    missingId: {
      id = R.id.bt_ok;
      AppCompatButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.fl_yx;
      FrameLayout flYx = rootView.findViewById(id);
      if (flYx == null) {
        break missingId;
      }

      id = R.id.im_agree;
      ImageView imAgree = rootView.findViewById(id);
      if (imAgree == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.im_default;
      ImageView imDefault = rootView.findViewById(id);
      if (imDefault == null) {
        break missingId;
      }

      id = R.id.tv_jshs;
      TextView tvJshs = rootView.findViewById(id);
      if (tvJshs == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new DialogWithdrawalBinding((LinearLayout) rootView, btOk, flYx, imAgree, imClose,
          imDefault, tvJshs, tvPrice, tvTitle, tvUserAgreement, tvXy);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
