/*
 * Binds the phone-binding layout with a RelativeLayout root to typed fields: two text inputs, a
 * button, clickable frames, images including a roundcornerimageview, three linear containers, a
 * toolbar and seven labels. inflate creates the tree from the layout resource and defers to bind,
 * which checks every required id in the same order as the constructor parameters. Only when all
 * nineteen are found does it build the instance, so callers can use any field without a null
 * check. getRoot returns the root for the fragment to display.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.pelrorix.www.widget.roundcornerimageview;

public final class FragmentBindphoneBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final FrameLayout flPhoneDel;

  @NonNull
  public final FrameLayout flYx;

  @NonNull
  public final ImageView imAgree;

  @NonNull
  public final ImageView imDefault;

  /**
   * Typed as the project widget roundcornerimageview, so im_userIcon must resolve to that class or
   * a subclass of it.
   */
  @NonNull
  public final roundcornerimageview imUserIcon;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLeftPhone;

  /**
   * Declared as LinearLayout, so the view under rl_top must be a LinearLayout for the lookup's
   * cast to succeed.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSelectaddr;

  @NonNull
  public final TextView tvSendYzm;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvXy;

  /**
   * Only bind calls this, so each argument has already been checked for null. The toolbar arrives
   * as a ToolbarPublicBinding rather than a raw view.
   */
  private FragmentBindphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull EditText edPhone, @NonNull EditText edYzm,
      @NonNull FrameLayout flPhoneDel, @NonNull FrameLayout flYx, @NonNull ImageView imAgree,
      @NonNull ImageView imDefault, @NonNull roundcornerimageview imUserIcon,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llLeftPhone, @NonNull LinearLayout rlTop,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tv1,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSelectaddr,
      @NonNull TextView tvSendYzm, @NonNull TextView tvUserAgreement, @NonNull TextView tvUserNick,
      @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.edPhone = edPhone;
    this.edYzm = edYzm;
    this.flPhoneDel = flPhoneDel;
    this.flYx = flYx;
    this.imAgree = imAgree;
    this.imDefault = imDefault;
    this.imUserIcon = imUserIcon;
    this.llLeft = llLeft;
    this.llLeftPhone = llLeftPhone;
    this.rlTop = rlTop;
    this.toolbarPublic = toolbarPublic;
    this.tv1 = tv1;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSelectaddr = tvSelectaddr;
    this.tvSendYzm = tvSendYzm;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserNick = tvUserNick;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. The addView below attaches by
    // hand so bind always sees the layout root. Requesting attachment with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bindphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindphoneBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_ok;
      // Lookups go in order and stop at the first miss. If tv1 and tv_xy were both absent, only
      // tv1 would be reported, because it is checked first.
      AppCompatButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      EditText edYzm = rootView.findViewById(id);
      if (edYzm == null) {
        break missingId;
      }

      id = R.id.fl_phone_del;
      FrameLayout flPhoneDel = rootView.findViewById(id);
      if (flPhoneDel == null) {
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

      id = R.id.im_userIcon;
      // A view of another class under this id fails the assignment's implied cast with
      // ClassCastException, not the missing-view error.
      roundcornerimageview imUserIcon = rootView.findViewById(id);
      if (imUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_left_phone;
      LinearLayout llLeftPhone = rootView.findViewById(id);
      if (llLeftPhone == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // LinearLayout is required here, matching the field type.
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The included toolbar must be found before it can be wrapped. Anything thrown while
      // wrapping surfaces before tv1 and the later ids are checked.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_selectaddr;
      TextView tvSelectaddr = rootView.findViewById(id);
      if (tvSelectaddr == null) {
        break missingId;
      }

      id = R.id.tv_send_yzm;
      TextView tvSendYzm = rootView.findViewById(id);
      if (tvSendYzm == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_userNick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; it runs only after all
      // nineteen children are found, so a missing child is reported first.
      return new FragmentBindphoneBinding((RelativeLayout) rootView, btOk, edPhone, edYzm,
          flPhoneDel, flYx, imAgree, imDefault, imUserIcon, llLeft, llLeftPhone, rlTop,
          binding_toolbarPublic, tv1, tvPrivacyPolicy, tvSelectaddr, tvSendYzm, tvUserAgreement,
          tvUserNick, tvXy);
    }
    // If tv_xy is missing, the message ends in "com.pelrorix.www:id/tv_xy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
