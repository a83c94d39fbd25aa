/*
 * Binds the dialog_splash layout, a RelativeLayout root with thirteen required children of six
 * view classes: buttons, a CheckBox, text views, a FrameLayout, image views and a nested
 * RelativeLayout. inflate creates the tree and passes it to bind, which resolves the children one
 * id at a time in a fixed order and only then calls the private constructor. That constructor has
 * no other caller, so every field of a built instance refers to a found view and is never null.
 * The first absent id stops binding with a NullPointerException, while a view present under the
 * right id but of the wrong class stops it with a ClassCastException.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class DialogSplashBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is reached through the cast in bind, not through a lookup by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout flYx;

  @NonNull
  public final ImageView imAgree;

  @NonNull
  public final ImageView imDefault;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by the id rl_close within the tree; getRoot returns rootView, never this field, even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvXy;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded; several parameters share a
   * type, so two swapped TextView or ImageView arguments would still compile but bind the wrong
   * views.
   */
  private DialogSplashBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatButton btOk, @NonNull CheckBox cb, @NonNull TextView content,
      @NonNull FrameLayout flYx, @NonNull ImageView imAgree, @NonNull ImageView imDefault,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlClose, @NonNull TextView title,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.cb = cb;
    this.content = content;
    this.flYx = flYx;
    this.imAgree = imAgree;
    this.imDefault = imDefault;
    this.ivClose = ivClose;
    this.rlClose = rlClose;
    this.title = title;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives; parent, if given, only
    // supplies layout params, and attaching it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null ends the block, so only one missing view is
      // ever reported.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = (AppCompatButton) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatButton btOk = (AppCompatButton) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cb;
      // The view with id cb must be a CheckBox; any other widget under this id makes the cast
      // throw.
      CheckBox cb = (CheckBox) rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_yx;
      FrameLayout flYx = (FrameLayout) rootView.findViewById(id);
      if (flYx == null) {
        break missingId;
      }

      id = R.id.im_agree;
      ImageView imAgree = (ImageView) rootView.findViewById(id);
      if (imAgree == null) {
        break missingId;
      }

      id = R.id.im_default;
      ImageView imDefault = (ImageView) rootView.findViewById(id);
      if (imDefault == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_close;
      // This cast applies to the child with id rl_close and is separate from the root cast made
      // after all checks.
      RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = (TextView) rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // All thirteen checks passed to get here; casting rootView requires the bound tree's root to
      // be a RelativeLayout.
      return new DialogSplashBinding((RelativeLayout) rootView, btCancel, btOk, cb, content, flYx,
          imAgree, imDefault, ivClose, rlClose, title, tvPrivacyPolicy, tvUserAgreement, tvXy);
    }
    // id is whatever was assigned just before the break, so the message names exactly one view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: com.pelrorix.www:id/tv_xy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
