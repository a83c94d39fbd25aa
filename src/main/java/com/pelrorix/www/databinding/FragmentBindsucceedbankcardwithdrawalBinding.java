/*
 * Gives typed access to the views of the fragment_bindsucceedbankcardwithdrawal layout. This
 * includes the three text inputs, their matching image views, and the included toolbar. The two
 * inflate methods produce a root view and pass it to bind. bind finds each required child by id in
 * a fixed order and stops at the first one that is absent. Only when all of them are found does it
 * call the private constructor, so a returned binding never holds a null field. The view tree is
 * owned by whoever attaches the root; this object only keeps references to it.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

/**
 * No public constructor exists, so every instance has gone through the lookups in bind.
 */
public final class FragmentBindsucceedbankcardwithdrawalBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that type. A layout whose root
   * is another view type would fail at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Holds a nested binding built from the included toolbar view, so the toolbar's children are
   * reached through it instead of through this class.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvBankofdeposit;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTypealipay;

  @NonNull
  public final TextView tvTypeidcard;

  @NonNull
  public final TextView tvTypename;

  @NonNull
  public final TextView tvUserBankofdeposit;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUseralipay;

  @NonNull
  public final TextView tvUseridcard;

  @NonNull
  public final TextView tvUserphone;

  @NonNull
  public final TextView tvUserphones;

  /**
   * Most parameters share the type TextView, EditText or ImageView. The argument order in bind's
   * return statement must match this list exactly, because swapping two same-typed arguments would
   * still compile but would put views in the wrong fields.
   */
  private FragmentBindsucceedbankcardwithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btGetinto, @NonNull EditText etUserBankofdeposit,
      @NonNull EditText etUseralipay, @NonNull EditText etUserphone,
      @NonNull ImageView imBankofdepositdel, @NonNull ImageView imIdcarddel,
      @NonNull ImageView imUserphonedel, @NonNull RelativeLayout rlUserNick,
      @NonNull RelativeLayout rlUseralipay, @NonNull RelativeLayout rlUseridcard,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvBankofdeposit,
      @NonNull TextView tvShow, @NonNull TextView tvTypealipay, @NonNull TextView tvTypeidcard,
      @NonNull TextView tvTypename, @NonNull TextView tvUserBankofdeposit,
      @NonNull TextView tvUserNick, @NonNull TextView tvUseralipay, @NonNull TextView tvUseridcard,
      @NonNull TextView tvUserphone, @NonNull TextView tvUserphones) {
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
    this.tvShow = tvShow;
    this.tvTypealipay = tvTypealipay;
    this.tvTypeidcard = tvTypeidcard;
    this.tvTypename = tvTypename;
    this.tvUserBankofdeposit = tvUserBankofdeposit;
    this.tvUserNick = tvUserNick;
    this.tvUseralipay = tvUseralipay;
    this.tvUseridcard = tvUseridcard;
    this.tvUserphone = tvUserphone;
    this.tvUserphones = tvUserphones;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to a container or removing it
   * affects the whole tree behind every field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent and no attachment. The caller must add the returned root to
   * a container before it appears on screen.
   */
  @NonNull
  public static FragmentBindsucceedbankcardwithdrawalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws.
   */
  @NonNull
  public static FragmentBindsucceedbankcardwithdrawalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for it, but attachment is
    // left to the explicit addView below. That way the returned root is always the layout's own
    // root, whichever flag is given.
    View root = inflater.inflate(R.layout.fragment_bindsucceedbankcardwithdrawal, parent, false);
    // Attaching after inflation, rather than through the inflater flag, keeps the value passed to
    // bind the same in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully filled binding or throws NullPointerException naming the first absent
   * id. The root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentBindsucceedbankcardwithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The checks follow the order of the fields, so the id reported depends on that order. For
    // example, if et_userphone and tv_userphones are both missing, the message names et_userphone
    // because it is checked first.
    missingId: {
      id = R.id.bt_getinto;
      AppCompatButton btGetinto = rootView.findViewById(id);
      if (btGetinto == null) {
        break missingId;
      }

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

      // The included toolbar is found as a plain View first, because it is wrapped in its own
      // binding instead of being stored directly.
      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a null view.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_Bankofdeposit;
      TextView tvBankofdeposit = rootView.findViewById(id);
      if (tvBankofdeposit == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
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

      id = R.id.tv_userBankofdeposit;
      TextView tvUserBankofdeposit = rootView.findViewById(id);
      if (tvUserBankofdeposit == null) {
        break missingId;
      }

      id = R.id.tv_userNick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_useralipay;
      TextView tvUseralipay = rootView.findViewById(id);
      if (tvUseralipay == null) {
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

      id = R.id.tv_userphones;
      TextView tvUserphones = rootView.findViewById(id);
      if (tvUserphones == null) {
        break missingId;
      }

      // Reached only after all the lookups above have succeeded.
      return new FragmentBindsucceedbankcardwithdrawalBinding((LinearLayout) rootView, btGetinto,
          etUserBankofdeposit, etUseralipay, etUserphone, imBankofdepositdel, imIdcarddel,
          imUserphonedel, rlUserNick, rlUseralipay, rlUseridcard, binding_toolbarPublic,
          tvBankofdeposit, tvShow, tvTypealipay, tvTypeidcard, tvTypename, tvUserBankofdeposit,
          tvUserNick, tvUseralipay, tvUseridcard, tvUserphone, tvUserphones);
    }
    // getResourceName returns the entry's full name, in the form package:type/entry, which makes
    // the failure traceable to a layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
