/*
 * Holds typed references to the views of the recharge screen layout so callers avoid repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required view by ID in a fixed order, wraps the included toolbar in its own binding, and builds
 * the instance only when every view is present. The first absent view stops the lookup and raises
 * an exception naming its ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;

public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup radioNavGroup;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioButton rbZfb;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final RecyclerView rvContont;

  /**
   * Holds the binding built for the included toolbar rather than the raw view, so toolbar children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarPublicBinding toolbarPublic;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWalletprotocol;

  /**
   * Private, so every instance comes from bind after all references were found non-null.
   */
  private FragmentRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup radioNavGroup, @NonNull RadioButton rbWx, @NonNull RadioButton rbZfb,
      @NonNull RelativeLayout rlButtom, @NonNull RecyclerView rvContont,
      @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvPay,
      @NonNull TextView tvPrice, @NonNull TextView tvWalletprotocol) {
    this.rootView = rootView;
    this.radioNavGroup = radioNavGroup;
    this.rbWx = rbWx;
    this.rbZfb = rbZfb;
    this.rlButtom = rlButtom;
    this.rvContont = rvContont;
    this.toolbarPublic = toolbarPublic;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvWalletprotocol = tvWalletprotocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams and the view is added
    // by hand below. Asking to attach while passing a null parent fails at parent.addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so after a break the code below the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.radio_nav_group;
      RadioGroup radioNavGroup = rootView.findViewById(id);
      if (radioNavGroup == null) {
        break missingId;
      }

      id = R.id.rb_wx;
      // findViewById is generic, so assigning its result to a RadioButton adds a cast; a view with
      // this ID but another type throws ClassCastException.
      RadioButton rbWx = rootView.findViewById(id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.rb_zfb;
      RadioButton rbZfb = rootView.findViewById(id);
      if (rbZfb == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      RelativeLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.rv_contont;
      RecyclerView rvContont = rootView.findViewById(id);
      if (rvContont == null) {
        break missingId;
      }

      id = R.id.toolbarPublic;
      View toolbarPublic = rootView.findViewById(id);
      if (toolbarPublic == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to ToolbarPublicBinding.bind, so the outer
      // binding keeps the toolbar's binding object.
      ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_Walletprotocol;
      TextView tvWalletprotocol = rootView.findViewById(id);
      if (tvWalletprotocol == null) {
        break missingId;
      }

      return new FragmentRechargeBinding((RelativeLayout) rootView, radioNavGroup, rbWx, rbZfb,
          rlButtom, rvContont, binding_toolbarPublic, tvPay, tvPrice, tvWalletprotocol);
    }
    // Example: if rb_zfb is absent, id still holds R.id.rb_zfb and the message ends with its
    // resource name in the form package:id/rb_zfb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
