/*
 * Gives typed field access to the views of the fragment_listenapply layout, rooted at a
 * RelativeLayout. Both inflate overloads feed the inflated root into bind. Bind resolves each
 * child by ID in a fixed order, and the toolbar include is exposed as a nested
 * ToolbarPublicBinding. If any lookup returns null, no instance is made and a NullPointerException
 * naming the missing ID is thrown. Some IDs here, such as bt_getinto and toolbarPublic, are also
 * looked up by FragmentImproveinformationBinding, each within its own layout.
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

public final class FragmentListenapplyBinding implements ViewBinding {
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

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvXy;

  private FragmentListenapplyBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentListenapplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent. Attaching happens by hand next and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_listenapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenapplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves id on the first missing view in the
    // listed order. Later missing views are not reported.
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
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

      id = R.id.im_default;
      ImageView imDefault = rootView.findViewById(id);
      if (imDefault == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = rootView.findViewById(id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Wraps the included toolbar view with ToolbarPublicBinding.bind and stores that binding
      // instead of the bare View in the toolbarPublic field.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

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

      // Runs only if every lookup succeeded. The cast assumes the root is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new FragmentListenapplyBinding((RelativeLayout) rootView, btGetinto, flYx, imAgree,
          imDefault, imIcon, llButtom, binding_toolbarPublic, tvUserAgreement, tvXy);
    }
    // getResourceName yields a package:id/entry string, for example com.pelrorix.www:id/tv_xy, so
    // the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
