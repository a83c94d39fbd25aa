/*
 * Binds the fragment_aboutus layout to typed fields: a LinearLayout root, an image, three
 * RelativeLayout rows, a TextView, a plain view, and a nested ToolbarPublicBinding for the
 * toolbar. inflate builds the tree and calls bind, which resolves children in order. For the
 * toolbar, bind first finds its container view by id and then binds that subtree with
 * ToolbarPublicBinding.bind. The holder is built only after every lookup and the nested bind
 * succeed.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imUserphone;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlUpdateapk;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  /**
   * Exposed as a binding rather than a View; the toolbar's children are reached through that
   * binding's fields.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view;

  private FragmentAboutusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imUserphone, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlUpdateapk, @NonNull RelativeLayout rlUserAgreement,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvVersion,
      @NonNull View view) {
    this.rootView = rootView;
    this.imUserphone = imUserphone;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlUpdateapk = rlUpdateapk;
    this.rlUserAgreement = rlUserAgreement;
    this.toolbarPublic = toolbarPublic;
    this.tvVersion = tvVersion;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.im_userphone;
      ImageView imUserphone = rootView.findViewById(id);
      if (imUserphone == null) {
        break missingId;
      }

      id = R.id.rl_PrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_updateapk;
      RelativeLayout rlUpdateapk = rootView.findViewById(id);
      if (rlUpdateapk == null) {
        break missingId;
      }

      id = R.id.rl_UserAgreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      // Looked up as a plain View because its own contents are resolved by the nested binding, not
      // here.
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The nested bind runs before tv_version and view are checked, so if it throws, the
      // exception comes from ToolbarPublicBinding and this method's missing-view message is never
      // built.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentAboutusBinding((LinearLayout) rootView, imUserphone, rlPrivacyPolicy,
          rlUpdateapk, rlUserAgreement, binding_toolbarPublic, tvVersion, view);
    }
    // id names the first absent child in lookup order; for example, rl_updateapk is named when
    // both it and tv_version are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
