/*
 * Binds the bank-card withdrawal layout, whose root is a NestedScrollView, to seventeen typed
 * fields: a button, three text inputs, three image views, three containers and seven labels.
 * inflate builds the tree from the layout resource and hands it to bind, which checks every id one
 * by one before the private constructor stores the views. Callers then use the public fields
 * directly and getRoot for the view to show. Because the fields are final and only set after the
 * checks, an instance never holds a null view.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentBankcardwithdrawalBinding implements ViewBinding {
  /**
   * Private so the root can only be read through getRoot, which returns it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btGetinto;

  @NonNull
  public final EditText etUserBankofdeposit;

  @NonNull
  public final EditText etUseralipay;

  @NonNull
  public final EditText etUserphone;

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
   * Parameters are in the same order as the lookups in bind, and each is stored unchanged; only
   * bind calls this.
   */
  private FragmentBankcardwithdrawalBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etUserBankofdeposit,
      @NonNull EditText etUseralipay, @NonNull EditText etUserphone,
      @NonNull ImageView imBankofdepositdel, @NonNull ImageView imIdcarddel,
      @NonNull ImageView imUserphonedel, @NonNull RelativeLayout rlUserNick,
      @NonNull RelativeLayout rlUseralipay, @NonNull RelativeLayout rlUseridcard,
      @NonNull TextView tvBankofdeposit, @NonNull TextView tvTypealipay,
      @NonNull TextView tvTypeidcard, @NonNull TextView tvTypename, @NonNull TextView tvUserNick,
      @NonNull TextView tvUseridcard, @NonNull TextView tvUserphone) {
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankcardwithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankcardwithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent; the manual addView keeps that root as the value given to bind. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bankcardwithdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankcardwithdrawalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_getinto;
      // The lookups run top to bottom and stop at the first failure. For example, if both
      // et_useralipay and tv_userphone are absent, only et_useralipay is reported, because it is
      // checked earlier.
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

      // A view under this id that is not an EditText fails the implied cast in this assignment
      // with ClassCastException, which the missing-id path does not catch.
      id = R.id.et_userBankofdeposit;
      EditText etUserBankofdeposit = rootView.findViewById(id);
      if (etUserBankofdeposit == null) {
        break missingId;
      }

      id = R.id.et_useralipay;
      EditText etUseralipay = rootView.findViewById(id);
      if (etUseralipay == null) {
        break missingId;
      }

      id = R.id.et_userphone;
      EditText etUserphone = rootView.findViewById(id);
      if (etUserphone == null) {
        break missingId;
      }

      // The three image views are checked right after the text inputs, so a missing image is only
      // reported once all three inputs are found.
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

      // These three ids must resolve to RelativeLayout. Any view of that class or a subclass
      // passes.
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

      // The remaining seven ids need only be TextView or a subclass of it.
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

      // The cast requires the tree's top view to be a NestedScrollView; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentBankcardwithdrawalBinding((NestedScrollView) rootView, btGetinto,
          etUserBankofdeposit, etUseralipay, etUserphone, imBankofdepositdel, imIdcarddel,
          imUserphonedel, rlUserNick, rlUseralipay, rlUseridcard, tvBankofdeposit, tvTypealipay,
          tvTypeidcard, tvTypename, tvUserNick, tvUseridcard, tvUserphone);
    }
    // If et_userphone is missing, the message ends in "com.pelrorix.www:id/et_userphone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
