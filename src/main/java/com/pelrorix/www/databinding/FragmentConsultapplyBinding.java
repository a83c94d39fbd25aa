/*
 * Binds the fragment_consultapply layout, rooted in a RelativeLayout, to typed fields. inflate
 * builds the tree and passes it to bind. bind finds nine children by id in a fixed order, wraps
 * the included toolbar in a ToolbarPublicBinding, and builds the binding only if none is missing.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentConsultapplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final FrameLayout flYx;

  @NonNull
  public final ImageView imAgree;

  @NonNull
  public final ImageView imDefault;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final LinearLayout llButtom;

  /**
   * Holds the nested binding made from the view with the toolbarPublic id, not that view itself.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvXy;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentConsultapplyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull FrameLayout flYx, @NonNull ImageView imAgree,
      @NonNull ImageView imDefault, @NonNull ImageView imIcon, @NonNull LinearLayout llButtom,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.flYx = flYx;
    this.imAgree = imAgree;
    this.imDefault = imDefault;
    this.imIcon = imIcon;
    this.llButtom = llButtom;
    this.toolbarPublic = toolbarPublic;
    this.tvUserAgreement = tvUserAgreement;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but the inflater never attaches it; the
    // addView below does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consultapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConsultapplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order sets which id is reported: if im_icon and tv_xy are both gone, the break fires at
      // im_icon, and that id is the one named.
      id = R.id.bt_getinto;
      // If a view with this id has another class, the cast throws ClassCastException instead of
      // the missing-view error.
      AppCompatButton btGetinto = (AppCompatButton) rootView.findViewById(id);
      if (btGetinto == null) {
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

      id = R.id.im_icon;
      ImageView imIcon = (ImageView) rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = (LinearLayout) rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Runs before tv_user_agreement and tv_xy are looked up, so anything it throws comes ahead
      // of their checks.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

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

      return new FragmentConsultapplyBinding((RelativeLayout) rootView, btGetinto, flYx, imAgree,
          imDefault, imIcon, llButtom, binding_toolbarPublic, tvUserAgreement, tvXy);
    }
    // Reached only by a break; getResourceName gives a package:type/entry name, for example one
    // ending in id/tv_xy, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
