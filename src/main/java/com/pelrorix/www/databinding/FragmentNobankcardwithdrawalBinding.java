/*
 * Inflates or binds the fragment_nobankcardwithdrawal layout and keeps typed references to its
 * button, text views, delete icons, row containers and the included toolbar. Callers use one of
 * the inflate overloads, which create the view tree and pass its root to bind, or call bind
 * directly on a tree that already exists. bind looks up every required ID in a fixed order. It
 * builds the binding only when all of them are found and throws on the first one that is missing.
 * Instances hold only final view references and have no behaviour beyond getRoot.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentNobankcardwithdrawalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final TextView etUserBankofdeposit;

  @NonNull
  public final TextView etUseralipay;

  @NonNull
  public final TextView etUserphone;

  @NonNull
  public final ImageView imBankofdepositdel;

  @NonNull
  public final ImageView imIdcarddel;

  @NonNull
  public final ImageView imUserphonedel;

  @NonNull
  public final RelativeLayout rlUserNick;

  @NonNull
  public final RelativeLayout rlUseralipay;

  @NonNull
  public final RelativeLayout rlUseridcard;

  /**
   * A nested binding rather than a View: the toolbar's own child views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvBankofdeposit;

  @NonNull
  public final TextView tvTypealipay;

  @NonNull
  public final TextView tvTypeidcard;

  @NonNull
  public final TextView tvTypename;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUseridcard;

  @NonNull
  public final TextView tvUserphone;

  /**
   * Private, so bind is the only way to construct an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentNobankcardwithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull TextView etUserBankofdeposit,
      @NonNull TextView etUseralipay, @NonNull TextView etUserphone,
      @NonNull ImageView imBankofdepositdel, @NonNull ImageView imIdcarddel,
      @NonNull ImageView imUserphonedel, @NonNull RelativeLayout rlUserNick,
      @NonNull RelativeLayout rlUseralipay, @NonNull RelativeLayout rlUseridcard,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvBankofdeposit,
      @NonNull TextView tvTypealipay, @NonNull TextView tvTypeidcard, @NonNull TextView tvTypename,
      @NonNull TextView tvUserNick, @NonNull TextView tvUseridcard, @NonNull TextView tvUserphone) {
    this.rootView = rootView;
    this.btGetinto = btGetinto;
    this.etUserBankofdeposit = etUserBankofdeposit;
    this.etUseralipay = etUseralipay;
    this.etUserphone = etUserphone;
    this.imBankofdepositdel = imBankofdepositdel;
    this.imIdcarddel = imIdcarddel;
    this.imUserphonedel = imUserphonedel;
    this.rlUserNick = rlUserNick;
    this.rlUseralipay = rlUseralipay;
    this.rlUseridcard = rlUseridcard;
    this.toolbarPublic = toolbarPublic;
    this.tvBankofdeposit = tvBankofdeposit;
    this.tvTypealipay = tvTypealipay;
    this.tvTypeidcard = tvTypeidcard;
    this.tvTypename = tvTypename;
    this.tvUserNick = tvUserNick;
    this.tvUseridcard = tvUseridcard;
    this.tvUserphone = tvUserphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNobankcardwithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root has no parent and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobankcardwithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_nobankcardwithdrawal, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNobankcardwithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The block returns on success; any break jumps past it to the exception code, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      id = R.id.et_userBankofdeposit;
      TextView etUserBankofdeposit = rootView.findViewById(id);
      if (etUserBankofdeposit == null) {
        break missingId;
      }

      id = R.id.et_useralipay;
      TextView etUseralipay = rootView.findViewById(id);
      if (etUseralipay == null) {
        break missingId;
      }

      id = R.id.et_userphone;
      TextView etUserphone = rootView.findViewById(id);
      if (etUserphone == null) {
        break missingId;
      }

      id = R.id.im_Bankofdepositdel;
      ImageView imBankofdepositdel = rootView.findViewById(id);
      if (imBankofdepositdel == null) {
        break missingId;
      }

      id = R.id.im_idcarddel;
      ImageView imIdcarddel = rootView.findViewById(id);
      if (imIdcarddel == null) {
        break missingId;
      }

      id = R.id.im_userphonedel;
      ImageView imUserphonedel = rootView.findViewById(id);
      if (imUserphonedel == null) {
        break missingId;
      }

      id = R.id.rl_userNick;
      RelativeLayout rlUserNick = rootView.findViewById(id);
      if (rlUserNick == null) {
        break missingId;
      }

      id = R.id.rl_useralipay;
      RelativeLayout rlUseralipay = rootView.findViewById(id);
      if (rlUseralipay == null) {
        break missingId;
      }

      id = R.id.rl_useridcard;
      RelativeLayout rlUseridcard = rootView.findViewById(id);
      if (rlUseridcard == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The included toolbar's root is found here first, and its inner lookups are delegated to
      // ToolbarPublicBinding.bind.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_Bankofdeposit;
      TextView tvBankofdeposit = rootView.findViewById(id);
      if (tvBankofdeposit == null) {
        break missingId;
      }

      id = R.id.tv_typealipay;
      TextView tvTypealipay = rootView.findViewById(id);
      if (tvTypealipay == null) {
        break missingId;
      }

      id = R.id.tv_typeidcard;
      TextView tvTypeidcard = rootView.findViewById(id);
      if (tvTypeidcard == null) {
        break missingId;
      }

      id = R.id.tv_typename;
      TextView tvTypename = rootView.findViewById(id);
      if (tvTypename == null) {
        break missingId;
      }

      id = R.id.tv_userNick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_useridcard;
      TextView tvUseridcard = rootView.findViewById(id);
      if (tvUseridcard == null) {
        break missingId;
      }

      id = R.id.tv_userphone;
      TextView tvUserphone = rootView.findViewById(id);
      if (tvUserphone == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; it runs only after all lookups succeed, so a
      // missing view is reported before a wrong root type.
      return new FragmentNobankcardwithdrawalBinding((LinearLayout) rootView, btGetinto,
          etUserBankofdeposit, etUseralipay, etUserphone, imBankofdepositdel, imIdcarddel,
          imUserphonedel, rlUserNick, rlUseralipay, rlUseridcard, binding_toolbarPublic,
          tvBankofdeposit, tvTypealipay, tvTypeidcard, tvTypename, tvUserNick, tvUseridcard,
          tvUserphone);
    }
    // Example: a layout without tv_userphone passes the seventeen earlier checks, breaks with id =
    // R.id.tv_userphone, and the message ends with that ID's resource name in
    // package:id/tv_userphone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
